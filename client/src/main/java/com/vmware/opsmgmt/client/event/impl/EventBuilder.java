/*
 * Turns a server event held by an EventWrapper into a ClientEventInfo for the client. build copies
 * the common event fields and swaps morefs found in _dvsMap for their mapped values. It resolves
 * the target and each argument through postProcessMor against the shared parentInfos, which
 * records faults, swaps in custom parents and names the root folder after the service. It then
 * fills the associated entities, localizes the detail templates and formats them with a
 * MessageParser. _existingMoRefs, _removedMoRefs and _uniqueTargetSet are never cleared, so they
 * grow over every build call on one instance, while _clientEvent is replaced on each call.
 */
package com.vmware.opsmgmt.client.event.impl;

import com.vmware.opsmgmt.client.event.EventDetailDescription;
import com.vmware.opsmgmt.client.event.impl.i18n.MessageParser;
import com.vmware.vim.binding.impl.vmodl.TypeNameImpl;
import com.vmware.vim.binding.vim.StoragePod;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vim.binding.vim.event.EventEx;
import com.vmware.vim.binding.vim.event.ExtendedEvent;
import com.vmware.vim.binding.vim.event.TaskEvent;
import com.vmware.vim.binding.vim.event.VmBeingClonedEvent;
import com.vmware.vim.binding.vim.event.VmBeingRelocatedEvent;
import com.vmware.vim.binding.vim.event.VmClonedEvent;
import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vise.core.model.OperationResult;
import com.vmware.vise.core.model.event.ClientEventDetailInfo;
import com.vmware.vise.core.model.event.ClientEventEntityInfo;
import com.vmware.vise.core.model.event.ClientEventInfo;
import com.vmware.vise.messaging.amf.DataObjectProxy;
import com.vmware.vise.util.StringUtil;
import com.vmware.vise.vim.commons.ManagedObjectUtil;
import com.vmware.vise.vim.commons.MixedUtil;
import com.vmware.vise.vim.commons.VcServiceUtil;
import com.vmware.vise.vim.commons.i18n.LocalizationUtil;
import com.vmware.vsphere.client.mixed.ManagedEntityParentLocator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builder for ClientEventInfo object.
 */
class EventBuilder {

   /**
    * Key templates filled with the event type by getMessage through String.format, e.g.
    * "%s.fullFormat" with "VmRemovedEvent" gives "VmRemovedEvent.fullFormat".
    */
   protected static final String CATEGORY_FORMAT = "%s.category";
   protected static final String DESCRIPTION_FORMAT = "%s.description";
   protected static final String COMPUTE_RESOURCE_FORMAT = "%s.formatOnComputeResource";
   protected static final String DATACENTER_FORMAT = "%s.formatOnDatacenter";
   protected static final String HOST_FORMAT = "%s.formatOnHost";
   protected static final String VM_FORMAT = "%s.formatOnVm";
   protected static final String FULL_FORMAT = "%s.fullFormat";

   /**
    * Keys under which build and updateAssociatedEntitiesForRelocatedEvents store entries in
    * ClientEventInfo.associatedEntities.
    */
   protected static final String COMPUTERESOURCE_ENTITY_KEY = "computeResource";
   protected static final String DC_ENTITY_KEY = "datacenter";
   protected static final String DS_ENTITY_KEY = "ds";
   protected static final String DVS_ENTITY_KEY = "dvs";
   protected static final String HOST_ENTITY_KEY = "host";
   protected static final String DEST_HOST_ENTITY_KEY = "destHost";
   protected static final String DEST_DATACENTER_ENTITY_KEY = "destDatacenter";
   protected static final String DEST_DATASTORE_ENTITY_KEY = "destDatastore";
   protected static final String SOURCE_VM_ENTITY_KEY = "sourceVm";
   protected static final String NET_ENTITY_KEY = "net";
   protected static final String VM_ENTITY_KEY = "vm";

   /**
    * Compared against the eventType from getEventType, which for plain events is the simple class
    * name, so a VmRemovedEvent instance matches "VmRemovedEvent".
    */
   protected static final Set<String> REMOVAL_EVENT_TYPES = new HashSet<String>();

   private final ManagedEntityParentLocator _locator;

   /**
    * Filled by postProcessMor and never cleared, so the existingEntities array of a later event
    * also holds the morefs seen for earlier events on this builder.
    */
   private final Set<ManagedObjectReference> _existingMoRefs;
   private final Set<ManagedObjectReference> _removedMoRefs = new HashSet<ManagedObjectReference>();
   /**
    * Maps a moref to the one that should stand in for it; applied to the target and to each
    * argument before their parent lookup.
    */
   private final Map<ManagedObjectReference, ManagedObjectReference> _dvsMap;
   private ClientEventInfo _clientEvent;
   private Map<ManagedObjectReference, OperationResult> _parentInfos;
   private List<MethodFault> _allFaults;
   /**
    * Final target morefs of all events built so far, after DVS mapping and custom-parent
    * substitution; returned live by getUniqueTargets.
    */
   private Set<ManagedObjectReference> _uniqueTargetSet;

   static {
      REMOVAL_EVENT_TYPES.add("VmRemovedEvent");
      REMOVAL_EVENT_TYPES.add("HostRemovedEvent");
   }

   /**
    * The maps and the fault list are kept by reference; postProcessMor appends to allFaults, so
    * the caller sees every fault collected across builds.
    */
   public EventBuilder(ManagedEntityParentLocator locator,
            Map<ManagedObjectReference, OperationResult> parentInfos,
            Map<ManagedObjectReference, ManagedObjectReference> dvsMap,
            List<MethodFault> allFaults) {
      _locator = locator;
      _parentInfos = parentInfos;
      _allFaults = allFaults;
      _dvsMap = dvsMap;
      _existingMoRefs = new HashSet<ManagedObjectReference>();
      _uniqueTargetSet = new HashSet<ManagedObjectReference>();
   }

   public ClientEventInfo build(EventWrapper wrapper, String serverGuid) {
      _clientEvent = new ClientEventInfo();
      _clientEvent.serverGuid = serverGuid;

      // common properties
      Event serverEvent = wrapper.getServerEvent();
      _clientEvent.serverEvent = serverEvent;
      _clientEvent.chainId = serverEvent.chainId;
      _clientEvent.isTaskEvent = serverEvent instanceof TaskEvent;
      _clientEvent.createdTime = serverEvent.createdTime.getTime(); // TODO Date
                                                                    // vs
                                                                    // Calendar
      _clientEvent.userName = serverEvent.userName;
      _clientEvent.fullFormattedMessage = serverEvent.fullFormattedMessage;
      // Placeholder only: it is overwritten from the wrapper after localizeEventDetail runs.
      _clientEvent.categoryKey = EventDescription.EventCategory.error.name();
      _clientEvent.eventType = getEventType(serverEvent);
      _clientEvent.key = serverEvent.key;

      // event detail
      EventDetailDescription eventDescription = wrapper.getEventDescription();
      if (eventDescription != null) {
         _clientEvent.eventDetail = new ClientEventDetailInfo(eventDescription.eventDetail);
      } else {
         _clientEvent.eventDetail = new ClientEventDetailInfo();
      }

      // server event specific properties
      _clientEvent.eventTypeId = wrapper.getEventTypeId();
      _clientEvent.longDescription = wrapper.getLongDescription();

      // TARGET
      _clientEvent.targetEntityMor = wrapper.getTargetMor();
      // The DVS mapping runs before the removal check, so _removedMoRefs receives the mapped
      // moref, not the one the wrapper reported.
      if (_dvsMap.containsKey(_clientEvent.targetEntityMor)) {
         _clientEvent.targetEntityMor = _dvsMap.get(_clientEvent.targetEntityMor);
      }

      ManagedObjectReference targetEntityMor = (ManagedObjectReference) _clientEvent.targetEntityMor;
      // Recorded before postProcessMor, so a removed entity is stored as itself even when a custom
      // parent later replaces the displayed target.
      if (REMOVAL_EVENT_TYPES.contains(_clientEvent.eventType)) {
         _removedMoRefs.add(targetEntityMor);
      }

      // A null result means no usable parent info, a recorded fault, or an ordinary entity; in
      // those cases the wrapper's own name is used and the mapped moref stays as the target.
      OperationResult targetResult = postProcessMor(_parentInfos, targetEntityMor, _allFaults);
      if (targetResult != null) {
         _clientEvent.targetEntityName = (String) targetResult.result;
         _clientEvent.targetEntityMor = (ManagedObjectReference) targetResult.entity;
      } else {
         _clientEvent.targetEntityName = wrapper.getTargetMorName();
      }
      if (_clientEvent.targetEntityMor != null &&
          _clientEvent.targetEntityMor instanceof ManagedObjectReference) {
         _uniqueTargetSet.add((ManagedObjectReference) _clientEvent.targetEntityMor);
      }

      // Process event arguments
      for (EntityEventArgumentWrapper argument : wrapper.getEventArguments()) {
         ManagedObjectReference moref = argument.getMoref();
         if (_dvsMap.containsKey(moref)) {
            argument.setMoRef(_dvsMap.get(moref));
            moref = argument.getMoref();
         }

         OperationResult argumentResult = postProcessMor(_parentInfos, moref, _allFaults);
         if (argumentResult != null) {
            argument.getArguments().name = (String) argumentResult.result;
            argument.setMoRef((ManagedObjectReference) argumentResult.entity);
         }
      }

      // Unescape the StoragePod name only for the EventEx events
      // because this is a special field in the EventEx
      if (isStoragePodRelated(serverEvent)) {
         // This mutates the server event itself, which _clientEvent.serverEvent also points to and
         // which the MessageParser built below reads.
         EventEx ex = (EventEx) serverEvent;
         ex.setObjectName(MixedUtil.unescapeVimEntityNameSpecialChars(ex.getObjectName()));
      }

      // Taken after the target and every argument have passed through postProcessMor, so all
      // morefs added for this event are included.
      _clientEvent.existingEntities =
         _existingMoRefs.toArray(ManagedObjectUtil.EMPTY_MANAGED_OBJECT_ARR);
      _clientEvent.associatedEntities = new HashMap<>();
      if (serverEvent.computeResource != null) {
         _clientEvent.associatedEntities.put(COMPUTERESOURCE_ENTITY_KEY,
            new ClientEventEntityInfo(serverEvent.computeResource));
      }
      if (serverEvent.datacenter != null) {
         _clientEvent.associatedEntities.put(DC_ENTITY_KEY, new ClientEventEntityInfo(
            serverEvent.datacenter));
      }
      if (serverEvent.ds != null) {
         _clientEvent.associatedEntities.put(DS_ENTITY_KEY, new ClientEventEntityInfo(serverEvent.ds));
      }
      if (serverEvent.dvs != null) {
         _clientEvent.associatedEntities.put(DVS_ENTITY_KEY, new ClientEventEntityInfo(serverEvent.dvs));
      }
      if (serverEvent.host != null) {
         _clientEvent.associatedEntities.put(HOST_ENTITY_KEY, new ClientEventEntityInfo(serverEvent.host));
      }
      if (serverEvent.net != null) {
         _clientEvent.associatedEntities.put(NET_ENTITY_KEY, new ClientEventEntityInfo(serverEvent.net));
      }
      if (serverEvent.vm != null) {
         _clientEvent.associatedEntities
            .put(VM_ENTITY_KEY, new ClientEventEntityInfo(serverEvent.vm));
      }
      if (serverEvent instanceof VmBeingRelocatedEvent) {
         updateAssociatedEntitiesForRelocatedEvents((VmBeingRelocatedEvent) serverEvent);
      }
      // A clone event's source VM and destination host are stored in addition to the plain entity
      // fields copied above.
      if (serverEvent instanceof VmClonedEvent) {
         VmClonedEvent event = (VmClonedEvent) serverEvent;
         if (event.getSourceVm() != null) {
            _clientEvent.associatedEntities.put(SOURCE_VM_ENTITY_KEY, new ClientEventEntityInfo(
               event.getSourceVm()));
         }
      }
      if (serverEvent instanceof VmBeingClonedEvent) {
         VmBeingClonedEvent event = (VmBeingClonedEvent) serverEvent;
         if (event.getDestHost() != null) {
            _clientEvent.associatedEntities.put(DEST_HOST_ENTITY_KEY, new ClientEventEntityInfo(
               event.getDestHost()));
         }
      }

      // The parser wraps the event after the StoragePod name unescaping, so formatted messages use
      // the unescaped object name.
      MessageParser parser = new MessageParser(new DataObjectProxy(serverEvent), serverEvent);

      // Localization must come first: formatArguments parses the localized templates that this
      // step writes into eventDetail.
      localizeEventDetail(_clientEvent);
      _clientEvent.categoryKey = wrapper.getCategoryKey();
      _clientEvent.categoryName = wrapper.getCategoryName();
      formatArguments(parser, _clientEvent);
      // fixupFTName is applied only to a non-empty name, after the target name has been resolved
      // above.
      if (!StringUtil.isNullOrEmpty(_clientEvent.targetEntityName)) {
         _clientEvent.targetEntityName = parser.fixupFTName(_clientEvent.targetEntityName);
      }
      return _clientEvent;
   }

   /**
    * ExtendedEvent and EventEx carry their own type id; for every other event the simple class
    * name is used, so a VmClonedEvent yields "VmClonedEvent".
    */
   private String getEventType(Event event) {
      String eventTypeId = null;

      if (event instanceof ExtendedEvent) {
         eventTypeId = ((ExtendedEvent) event).eventTypeId;
      } else if (event instanceof EventEx) {
         eventTypeId = ((EventEx) event).eventTypeId;
      } else {
         eventTypeId = event.getClass().getSimpleName();
      }

      return eventTypeId;
   }

   /**
    * Returns null or a fresh OperationResult holding an unescaped name and the entity to display.
    * The entity is always added to _existingMoRefs first. An entry with an error adds its fault
    * and returns null, and the entity stays in the set. When the locator reports a custom parent
    * relation, the entity is swapped for that parent and the parent is kept only if it has its own
    * entry. Otherwise only a root folder gets a result, named after the service for this server
    * GUID.
    */
   private OperationResult postProcessMor(
            Map<ManagedObjectReference, OperationResult> parentInfos,
            ManagedObjectReference entity, List<MethodFault> faults) {

      _existingMoRefs.add(entity);
      OperationResult result = null;
      boolean replaced = false;
      OperationResult parentInfo = parentInfos.get(entity);
      if (parentInfo != null) {
         // store not existing entity builtFaults
         if (parentInfo.error != null) {
            faults.add((MethodFault) parentInfo.error);
            return result;
         }

         if (_locator.customParentRelated(entity, (ManagedObjectReference) parentInfo.entity)) {
            // A copy, so the shared entry is not unescaped again on its next lookup.
            result = new OperationResult();
            result.entity = parentInfo.entity;
            result.result = parentInfo.result;

            // replace the entity to not get it from vCenter server because it
            // is not the real parent
            _existingMoRefs.remove(entity);

            // The substitute parent is fetched later only if parentInfos has an entry for it;
            // otherwise neither the entity nor its parent stays in the set from this call.
            if (parentInfos.containsKey(parentInfo.entity)) {
               _existingMoRefs.add((ManagedObjectReference) parentInfo.entity);
            }

            replaced = true;
         }
      }

      if (!replaced) {
         // this is actually reach only for vCenter server as events.
         // Use a workaround for replacing the name of the root folder with the
         // name of the service coming from service content.
         // Note: Not ideal since the server should return the service's name
         // for rootFolder.name.
         if (ManagedObjectUtil.isRootFolder(entity)) {
            result = new OperationResult();
            result.result = VcServiceUtil.getServiceName(_clientEvent.serverGuid);
            result.entity = entity;
         }
      }

      // Unescaping works on the new result object, so the name stored in the shared parentInfos
      // entry is left as it was.
      if (result != null) {
         result.result = MixedUtil.unescapeVimEntityNameSpecialChars((String) result.result);
      }

      return result;
   }

   /**
    * Checks whether the event is an EventEx whose object type is StoragePod.
    * Only for these events the object name gets unescaped.
    *
    * @param event
    * @return true if the event relates to a StoragePod
    */
   private boolean isStoragePodRelated(Event event) {
      boolean result = false;
      if (event instanceof EventEx) {
         EventEx ex = (EventEx) event;
         // The StoragePod wsdl name is read from its annotation and compared with the event's
         // object type; the cast assumes objectType is a TypeNameImpl.
         String wsdlNameValue = StoragePod.class.getAnnotation(wsdlName.class).value();
         if (ex.objectType != null && wsdlNameValue.equals(((TypeNameImpl) ex.objectType).getWsdlName())) {
            result = true;
         }
      }
      return result;
   }

   private void updateAssociatedEntitiesForRelocatedEvents(VmBeingRelocatedEvent event) {
      // Each non-null destination is put under its own key, replacing any entry already stored
      // under that key.
      if (event.getDestHost() != null) {
         _clientEvent.associatedEntities.put(DEST_HOST_ENTITY_KEY, new ClientEventEntityInfo(
            event.getDestHost()));
      }
      if (event.getDestDatacenter() != null) {
         _clientEvent.associatedEntities.put(DEST_DATACENTER_ENTITY_KEY, new ClientEventEntityInfo(
            event.getDestDatacenter()));
      }
      if (event.getDestDatastore() != null) {
         _clientEvent.associatedEntities.put(DEST_DATASTORE_ENTITY_KEY, new ClientEventEntityInfo(
            event.getDestDatastore()));
      }
   }

   /**
    * This method will replace the category, description and formats with the
    * localized values.
    *
    * @param clientEvent
    */
   private void localizeEventDetail(ClientEventInfo clientEvent) {
      String eventType = clientEvent.eventType;
      // With no event type nothing is localized and the detail keeps the values the wrapper
      // supplied.
      if (eventType != null) {
         ClientEventDetailInfo detail = clientEvent.eventDetail;
         // A null category makes getMessage fall back to the key itself, e.g.
         // "VmRemovedEvent.category" when neither a bundle entry nor an argument supplies it.
         detail.category = getMessage(CATEGORY_FORMAT, detail.category, eventType);
         detail.description =
            getMessage(DESCRIPTION_FORMAT,
               detail.description != null ? detail.description : eventType, eventType);
         String fullFormat =
            getMessage(FULL_FORMAT, detail.fullFormat != null ? detail.fullFormat : eventType,
               eventType);
         detail.fullFormat = fullFormat;
         // Each per-entity format falls back to the already localized fullFormat. For
         // "VmRemovedEvent" with no message or argument for "VmRemovedEvent.formatOnHost" and a
         // null formatOnHost, formatOnHost becomes that fullFormat.
         detail.formatOnComputeResource =
            getMessage(COMPUTE_RESOURCE_FORMAT, detail.formatOnComputeResource != null
                     ? detail.formatOnComputeResource : fullFormat, eventType);
         detail.formatOnDatacenter =
            getMessage(DATACENTER_FORMAT, detail.formatOnDatacenter != null
                     ? detail.formatOnDatacenter : fullFormat, eventType);
         detail.formatOnHost =
            getMessage(HOST_FORMAT, detail.formatOnHost != null ? detail.formatOnHost : fullFormat,
               eventType);
         detail.formatOnVm = getMessage(VM_FORMAT, detail.formatOnVm != null ? detail.formatOnVm
                  : fullFormat, eventType);

         if (detail.key == null) {
            // The detail key is derived from the event type only when the wrapper's detail has
            // none.
            detail.key = new TypeNameImpl(eventType).toString();
         }
      }
   }

   /**
    * This method populates linkableFormattedMessage, description and
    * formattedXXX using the other formats as inputs.
    *
    * @param parser
    * @param clientEvent
    */
   private void formatArguments(MessageParser parser, ClientEventInfo clientEvent) {
      ClientEventDetailInfo detail = clientEvent.eventDetail;
      // Only the fields copied here survive; any other field of the original detail is dropped
      // when eventDetail is replaced at the end.
      ClientEventDetailInfo formattedDetail = new ClientEventDetailInfo();
      formattedDetail.category = detail.category;

      // The parser is reused: each parse replaces its output, so every formatted value must be
      // read right after its own parse.
      parser.parse(detail.description);
      formattedDetail.description = parser.getFullFormattedMessage();

      parser.parse(detail.formatOnComputeResource);
      formattedDetail.formatOnComputeResource = parser.getFullFormattedMessage();

      parser.parse(detail.formatOnDatacenter);
      formattedDetail.formatOnDatacenter = parser.getFullFormattedMessage();

      parser.parse(detail.formatOnHost);
      formattedDetail.formatOnHost = parser.getFullFormattedMessage();

      parser.parse(detail.formatOnVm);
      formattedDetail.formatOnVm = parser.getFullFormattedMessage();

      parser.parse(detail.fullFormat);
      formattedDetail.fullFormat = parser.getFullFormattedMessage();

      // Read after the last parse, so the linkable message comes from fullFormat; moving that
      // parse earlier would change this value.
      clientEvent.linkableFormattedMessage = parser.getLinkableFormattedMessage();

      formattedDetail.key = detail.key;
      formattedDetail.longDescription = detail.longDescription;

      clientEvent.eventDetail = formattedDetail;
   }

   /**
    * Lookup order: the localized message for the key, then an EventEx argument with the same key,
    * then the default. A result equal to the key counts as not found, and a null default is
    * replaced by the key.
    */
   private String getMessage(String key, String defaultString, String eventType) {
      key = String.format(key, eventType);
      String aDefaultString = defaultString == null ? key : defaultString;

      String result = LocalizationUtil.getLocalizedMessage(key, null);
      if (StringUtil.isNullOrEmpty(result) || result.equals(key)) {
         result = getArgumentByKey(key);
         if (StringUtil.isNullOrEmpty(result) || result.equals(key)) {
            result = aDefaultString;
         }
      }

      return result;
   }

   /**
    * Only EventEx events are searched; the first argument whose key matches wins and its value is
    * cast to String, otherwise null is returned.
    */
   private String getArgumentByKey(String key) {
      if (_clientEvent != null && _clientEvent.serverEvent instanceof EventEx) {
         EventEx vimEvent = (EventEx) _clientEvent.serverEvent;
         if (vimEvent.arguments != null) {
            for (KeyAnyValue argument : vimEvent.arguments) {
               if (argument.getKey().equals(key)) {
                  return (String) argument.getValue();
               }
            }
         }
         return null;
      }
      return null;
   }

   /**
    * Returns the live set, so it reflects every build call made on this builder so far.
    */
   Set<ManagedObjectReference> getUniqueTargets() {
      return _uniqueTargetSet;
   }

   /**
    * Live set of removed targets from every build call so far on this builder.
    */
   Set<ManagedObjectReference> getRemovedEntities() {
      return _removedMoRefs;
   }
}
