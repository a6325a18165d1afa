// Stand-in for the binding library's event type DvsPortLeavePortgroupEvent.
package com.vmware.vim.binding.vim.event;

public class DvsPortLeavePortgroupEvent extends Event {
}
