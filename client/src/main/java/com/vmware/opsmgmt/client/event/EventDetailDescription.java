package com.vmware.opsmgmt.client.event;

import com.vmware.vim.binding.impl.vmodl.DataObjectImpl;
import com.vmware.vim.binding.vim.ElementDescription;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vise.core.model.data;

/**
 * Data object that describes one event type together with its argument layout and category, for
 * use by the client.
 */
@data
public class EventDetailDescription extends DataObjectImpl {
   /**
    * Fixed version identifier for serialization; change it only when the serialized form changes
    * incompatibly.
    */
   private static final long serialVersionUID = 1L;

   /** The event type ID. **/
   public String eventTypeId;
   /** The description of the event. **/
   public String eventDescription;
   /** The detail of the event **/
   public EventDescription.EventDetail eventDetail;
   /** An array of arguments for the eventDescription that are packed per eventDetail **/
   public EventDescription.EventArgDesc[] eventArguments;
   /** Event category description **/
   public ElementDescription categoryDescription;
}
