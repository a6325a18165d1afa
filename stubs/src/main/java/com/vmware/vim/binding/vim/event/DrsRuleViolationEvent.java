// Stand-in for the binding library's event type DrsRuleViolationEvent.
package com.vmware.vim.binding.vim.event;

public class DrsRuleViolationEvent extends Event {
}
