// Stand-in for the binding library's event type NoMaintenanceModeDrsRecommendationForVM.
package com.vmware.vim.binding.vim.event;

public class NoMaintenanceModeDrsRecommendationForVM extends Event {
}
