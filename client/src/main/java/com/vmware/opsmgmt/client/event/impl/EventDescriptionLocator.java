/*
 * Finds or lazily builds the EventDescriptionCollector for one server and caches it in the HTTP
 * session, with one map per locale keyed by server guid. getEventDetailDescriptionCollector locks
 * the session and fetches or creates the map for the current locale. On a miss it resolves the
 * server's EventManager through getEventManagerInstance and stores a new collector.
 */
package com.vmware.opsmgmt.client.event.impl;

import com.vmware.vim.binding.vim.ServiceInstanceContent;
import com.vmware.vim.binding.vim.event.EventManager;
import com.vmware.vise.data.query.DataService;
import com.vmware.vise.util.i18n.ResourceUtil;
import com.vmware.vise.util.session.SessionUtil;
import com.vmware.vise.vim.commons.ManagedObjectUtil;
import com.vmware.vise.vim.commons.VimSessionUtil;
import com.vmware.vise.vim.commons.vcservice.VcService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is used to locate the EventDescriptionCollector of a server. The
 * collectors are kept in the user session, one map per locale, keyed by the
 * server guid.
 */
class EventDescriptionLocator {
   private static final Log _logger = LogFactory
         .getLog(EventDescriptionLocator.class);

   private final String _serverGuid;
   private final DataService _dataService;
   public static final String EVENT_DESCRIPTION_KEY_NAME = "eventDescriptionKeyName";

   public EventDescriptionLocator(String serverGuid, DataService dataService) {
      this._serverGuid = serverGuid;
      this._dataService = dataService;
   }

   /**
    * Returns the event detail description collector of the server. If the
    * session holds none yet, it is created from the server's event manager and
    * stored in the session.
    */
   public EventDescriptionCollector getEventDetailDescriptionCollector()
         throws Exception {
      if (_logger.isInfoEnabled()) {
         _logger.info("Loading user session.");
      }
      HttpSession httpSession = SessionUtil.getHttpSession();

      // Locking the session object serialises requests that share it, so two callers cannot each
      // create a map or collector and overwrite one another.
      synchronized (httpSession) {
         // With locale en_US the key is "eventDescriptionKeyName_en_US", so each locale keeps its
         // own collectors.
         String descriptionKey = EventDescriptionLocator.EVENT_DESCRIPTION_KEY_NAME
               + "_" + ResourceUtil.getLocale().toString();

         Map<String, EventDescriptionCollector> eventDescriptions = (Map<String, EventDescriptionCollector>) SessionUtil.getData(descriptionKey);

         if (eventDescriptions == null) {
            eventDescriptions = new HashMap<String, EventDescriptionCollector>();
            // The map is registered while still empty, and later puts go into this same object
            // that was passed to setData.
            SessionUtil.setData(descriptionKey, eventDescriptions);
         }

         // Each server guid gets a collector at most once per locale map. If getService or the
         // constructor throws, nothing is stored and the exception reaches the caller.
         if (!eventDescriptions.containsKey(_serverGuid)) {
            if (_logger.isInfoEnabled()) {
               _logger.info("No data found in the session."
                     + "Try to load it from the server and populate the in memory store.");
            }

            VcService vcService = VimSessionUtil.getService(_serverGuid);
            EventManager eventManager = getEventManagerInstance(vcService);
            EventDescriptionCollector eventDescriptionCollector = new EventDescriptionCollector(
                  eventManager, _dataService);

            eventDescriptions.put(_serverGuid, eventDescriptionCollector);

            if (_logger.isInfoEnabled()) {
               _logger.info("Data successfully save in the session.");
            }
         }

         return eventDescriptions.get(_serverGuid);
      }
   }

   /**
    * Takes the eventManager reference from the service instance content and turns it into a usable
    * managed object through ManagedObjectUtil.
    */
   private static EventManager getEventManagerInstance(VcService vc)
         throws Exception {
      ServiceInstanceContent serviceInstanceContent = vc
            .getServiceInstanceContent();

      return (EventManager) ManagedObjectUtil
            .getManagedObject(serviceInstanceContent.eventManager);
   }
}
