// Stand-in for the binding library's event type HealthStatusChangedEvent.
package com.vmware.vim.binding.vim.event;

public class HealthStatusChangedEvent extends Event {
}
