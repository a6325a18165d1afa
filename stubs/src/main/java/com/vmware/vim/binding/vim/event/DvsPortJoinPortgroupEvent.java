// Stand-in for the binding library's event type DvsPortJoinPortgroupEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortJoinPortgroupEvent extends Event {
}
