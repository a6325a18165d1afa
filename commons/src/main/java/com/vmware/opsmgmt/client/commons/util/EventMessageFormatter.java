package com.vmware.opsmgmt.client.commons.util;

import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vim.binding.vim.event.ExtendedEvent;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vise.util.StringUtil;

import java.util.Objects;

/**
 * This class provides utility methods help to describe an Event.
 */
public class EventMessageFormatter {

   /**
    * The event that needs to be described.
    */
   private Event _event;

   /**
    * The description details holding the message formats for the event.
    */
   private EventDescription.EventDetail _eventDetail;

   /**
    * The moref of the object in whose context the event is described.
    */
   private ManagedObjectReference _context;

   /**
    * Creates a formatter for the given {@link Event event},
    * {@link EventDescription.EventDetail eventDetail} and
    * {@link ManagedObjectReference context }.
    * 
    * @param event
    *           the event specific event object.
    * @param eventDetail
    *           the event details on the event.
    * @param context
    *           context in which the event happened.
    */
   public EventMessageFormatter(final Event event,
         final EventDescription.EventDetail eventDetail,
         final ManagedObjectReference context) {
      this._event = event;
      this._eventDetail = eventDetail;
      this._context = context;
   }

   /**
    * Gets the full message for an event.
    * 
    * @return a message either from {@link Event#fullFormattedMessage} if it is
    *         present or @code {@link EventDescription.EventDetail} <br>
    *         <li> In case of a vCenter event, if context specific string is not
    *         present then returns fullFormat<li> In case of an ESX event, if
    *         context specific string is not present then return fullFormat
    */
   public String getFullMessage() {
      // Stays empty only if a branch below leaves it so; every branch assigns, so callers get the
      // event text or a format string, never the initial value.
      String message = "";

      // Extended events always use the server-formatted text, even when detail formats exist,
      // because they are checked before the detail.
      if (_event instanceof ExtendedEvent) {
         message = getFullFormattedMessage();
      } else if (_eventDetail == null) {
         message = getFullFormattedMessage();
      } else {
         // Reached only with a non-null event detail, so the context-sensitive path can
         // dereference it without a null check.
         message = getContextSensitiveMessage();
      }
      return message;
   }

   /**
    * @return the value of {@link Event#fullFormattedMessage} if not null;else &quot;&quot;;
    */
   private String getFullFormattedMessage() {
      String message = "";

      if (_event.fullFormattedMessage != null) {
         message = _event.fullFormattedMessage;
      }

      return message;
   }

   /**
    * Constructs a message based on the context.
    * 
    * @return a message based on the context, if the context is not present or
    *         no context specific format applies, returns the full format.
    */
   private String getContextSensitiveMessage() {
      String message = "";

      if (_context == null) {
         message = _eventDetail.fullFormat;
         return message;
      }

      // Throws IllegalArgumentException if the context type has no enum constant, so an unknown
      // moref type fails here instead of falling back to fullFormat.
      switch (ManagedObjectTypes.getValueOf(_context.getType())) {
      case VIRTUAL_MACHINE:
         // The VM and host branches call equals on the event's server GUID directly, so a null
         // GUID there throws; the later branches use Objects.equals and tolerate null.
         if (_event.vm != null && _event.vm.vm != null
               && _event.vm.vm.getServerGuid().equals(_context.getServerGuid())) {
            message = _eventDetail.formatOnVm;
         }
         break;
      case HOST:
         if (_event.host != null && _event.host.host != null
               && _event.host.host.getServerGuid().equals(_context.getServerGuid())) {
            message = _eventDetail.formatOnHost;
         }
         break;
      case COMPUTE_RESOURCE:
         if (_event.computeResource != null
               && _event.computeResource.computeResource != null
               && Objects.equals(_event.computeResource.computeResource.getServerGuid(),
                     _context.getServerGuid())) {
            message = getFormatOnComputeResource();
         }
         break;
      case DATACENTER:
         if (_event.datacenter != null && _event.datacenter.datacenter != null
               && Objects.equals(_event.datacenter.datacenter.getServerGuid(),
                     _context.getServerGuid())) {
            message = getFormatOnDatacenter();
         }
         break;
      case DATASTORE:
         if (_event.ds != null && _event.ds.datastore != null
               && Objects.equals(_event.ds.datastore.getServerGuid(), _context.getServerGuid())) {
            // A datastore context reuses the datacenter fallback chain: datacenter, then compute
            // resource, host, VM.
            message = getFormatOnDatacenter();
         }
         break;
      default:
         break;
      }
      // Any branch that did not match, or matched but found an empty format, ends up with the
      // generic full format.
      if (StringUtil.isNullOrEmpty(message)) {
         message = _eventDetail.fullFormat;
      }

      return message;
   }

   /**
    * Get's formatted message for the event on compute resource if not return
    * formatted message for the event on host if not return formatted message
    * for the event on VM.
    * 
    * @return message specific to the above contract.
    */
   private String getFormatOnComputeResource() {
      // Fallback order is compute resource, then host, then VM; the result may still be empty,
      // which the caller replaces with fullFormat.
      String message = _eventDetail.formatOnComputeResource;
      if (StringUtil.isNullOrEmpty(message)) {
         message = _eventDetail.formatOnHost;
         if (StringUtil.isNullOrEmpty(message)) {
            message = _eventDetail.formatOnVm;
         }
      }
      return message;
   }

   /**
    * Get's formatted message for the event on datacenter if not found pass on
    * the control for evaluation {@link EventMessageFormatter#getFormatOnComputeResource() }.
    * 
    * @return message specific to the above contract.
    */
   private String getFormatOnDatacenter() {
      String message = _eventDetail.formatOnDatacenter;
      if (StringUtil.isNullOrEmpty(message)) {
         message = getFormatOnComputeResource();
      }
      return message;
   }
}
