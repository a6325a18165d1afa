package com.vmware.opsmgmt.client.event;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;
import com.vmware.vise.core.model.data;

import java.util.Calendar;

/**
 * Flat data object that holds one event's fields in exported form.
 */
@data
public class ExportEvent extends DataObjectImpl {
   private static final long serialVersionUID = 1L;
   /** The event category. **/
    public String category;

    /** The timestamp of the event. **/
    public Calendar createdTime;
    
    /**
     * The event message with its arguments already substituted.
     */
    public String fullFormattedMessage;

    /** The type of the event. **/
    public String eventTypeId;
}
