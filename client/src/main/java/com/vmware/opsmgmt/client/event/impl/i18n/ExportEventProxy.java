/*
 * Serialization proxy registered with BlazeDS for ExportEvent. Just before an event is sent, it
 * replaces the category with a localized message and clears the type id.
 */
package com.vmware.opsmgmt.client.event.impl.i18n;

import com.vmware.opsmgmt.client.event.ExportEvent;
import com.vmware.vise.messaging.amf.vim.I18nFilterProxyBase;

import flex.messaging.io.PropertyProxyRegistry;

/**
 * BlazeDS proxy for ExportEvent type
 */
public class ExportEventProxy extends I18nFilterProxyBase {

   private static final long serialVersionUID = 1L;

   //category format, category is key
   private static final String CATEGORY_FORMAT = "%s.category";

   /**
    * Constructor
    */
   public ExportEventProxy() {
      this(null);
   }

   /**
    * Constructor
    * @param instance, ExportEvent
    */
   public ExportEventProxy(Object instance) {
      super(instance);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void register() {
      PropertyProxyRegistry.getRegistry().register(ExportEvent.class, this);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void unregister() {
      PropertyProxyRegistry.getRegistry().unregister(ExportEvent.class);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Object getInstanceToSerialize(Object instance) {
      // Objects of any other type pass through unchanged.
      if(instance instanceof ExportEvent == false) {
         return instance;
      }
      ExportEvent event = (ExportEvent) instance;
      if(event.category != null) {
         // The key is built from eventTypeId before that field is cleared, so "SomeEvent" gives
         // "SomeEvent.category"; a null category is left as is.
         String key = String.format(CATEGORY_FORMAT, event.eventTypeId);
         event.category = getMessage(key, null);
      }
      // The passed instance itself is modified, and its type id is cleared even when no category
      // was set.
      event.eventTypeId = null;

      return instance;
   }
}
