package com.vmware.opsmgmt.client.event.impl;

import com.vmware.opsmgmt.client.commons.util.MorUtil;
import com.vmware.opsmgmt.client.event.EventDetailDescription;
import com.vmware.opsmgmt.client.event.impl.i18n.MessageParser;
import com.vmware.opsmgmt.client.event.util.Util;
import com.vmware.vim.binding.impl.vmodl.TypeNameImpl;
import com.vmware.vim.binding.vim.StoragePod;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventDescription;
import com.vmware.vim.binding.vim.event.EventEx;
import com.vmware.vim.binding.vim.event.ExtendedEvent;
import com.vmware.vim.binding.vim.event.TaskEvent;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vise.messaging.amf.DataObjectProxy;
import com.vmware.vise.util.Pair;
import com.vmware.vise.util.StringUtil;
import com.vmware.vise.vim.commons.MixedUtil;
import com.vmware.vise.vim.commons.i18n.LocalizationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the event instances and manages access to extracted event properties.
 */
public class EventWrapper {
   private final String VIM_EVENT = "vim.event.";
   private final String VIM_BINDING_PREFIX = "com.vmware.vim.binding.";
   private ManagedObjectReference _targetMor;
   private String _targetMorName = "";
   private EventDetailDescription _eventDetailDescription;
   private String _eventLongDescription;
   private List<ManagedObjectReference> _extractedMoRefs;
   private List<EntityEventArgumentWrapper> _eventArguments;
   private final Event _serverEvent;
   private final EventDescriptionCollector _descriptionCollector;
   private final String _serverGuid;

   /**
    * Maps an EventEx severity string to its category and localized label; keys are the severity
    * enum names.
    */
   private static final Map<String, Pair<EventDescription.EventCategory, String>> localizedSeverities =
         new HashMap<String, Pair<EventDescription.EventCategory, String>>();

   static {
      localizedSeverities.put(Event.EventSeverity.error.name(),
            new Pair<EventDescription.EventCategory, String>(EventDescription.EventCategory.error,
                  Util.getLocalizedString("errorEventMessage")));
      localizedSeverities.put(Event.EventSeverity.info.name(), new Pair<EventDescription.EventCategory, String>(
            EventDescription.EventCategory.info, Util.getLocalizedString("informationEventMessage")));
      localizedSeverities.put(Event.EventSeverity.user.name(),
            new Pair<EventDescription.EventCategory, String>(EventDescription.EventCategory.user,
                  Util.getLocalizedString("userEventMessage")));
      localizedSeverities.put(Event.EventSeverity.warning.name(),
            new Pair<EventDescription.EventCategory, String>(EventDescription.EventCategory.warning,
                  Util.getLocalizedString("warningEventMessage")));
   }

   /**
    * Constructs the wrapper with the specified parameters.
    *
    * @param serverEvent
    *           - The Event instance from VIM layer
    * @param descriptionCollector
    *           - The Event description collector
    * @param serverGuid
    *           - The GUID of the VC that provided the Event instance
    */
   public EventWrapper(Event serverEvent,
         EventDescriptionCollector descriptionCollector, String serverGuid) {

      this._serverEvent = serverEvent;
      this._descriptionCollector = descriptionCollector;
      this._serverGuid = serverGuid;
      _eventArguments = new ArrayList<EntityEventArgumentWrapper>();
      _extractedMoRefs = new ArrayList<ManagedObjectReference>();
      // Target extraction runs before description processing; both fill _extractedMoRefs,
      // arguments after the target is not added here.
      extractTarget();
      processEventDescription();
   }

   /**
    * @return ManagedObjectReference of the directly related entity.
    */
   public ManagedObjectReference getTargetMor() {
      return _targetMor;
   }

   /**
    * @return Name of the MoRef which relates directly to the event or an
    *         empty string if no such is found.
    */
   public String getTargetMorName() {
      return MixedUtil.unescapeVimEntityNameSpecialChars(_targetMorName);
   }

   /**
    * @return List of event arguments.
    */
   public List<EntityEventArgumentWrapper> getEventArguments() {
      return _eventArguments;
   }

   /**
    * Get the encapsulated Event instance.
    *
    * @return _serverEvent
    */
   public Event getServerEvent() {
      return _serverEvent;
   }

   /**
    * Get the EventDetailDescription by using the encapsulated Event Description
    * Collector
    *
    * @return EventDetailDescription
    */
   public EventDetailDescription getEventDescription() {
      // The description is looked up once and cached; a failed lookup stays null and is retried on
      // the next call.
      if (_eventDetailDescription == null) {

         EventDetailDescription[] descriptions = _descriptionCollector
               .collectDetails(new String[] { getEventTypeId(_serverEvent) });

         if (descriptions != null && descriptions.length == 1
               && descriptions[0] != null) {
            _eventDetailDescription = descriptions[0];
         }
      }

      return _eventDetailDescription;
   }

   /**
    * Reveal the id of the event type
    *
    * @return Event type id
    */
   public String getEventTypeId() {
      String eventTypeId = getEventTypeId(_serverEvent);

      // Plain events use the Java class name as id, so the binding package prefix is removed to
      // get a vim type name.
      if (eventTypeId.startsWith(VIM_BINDING_PREFIX)) {
         eventTypeId = eventTypeId.substring(VIM_BINDING_PREFIX.length());
      }

      return eventTypeId;
   }

   /**
    * Get the long description of the event from the i18n messages. e.g.
    * vim.event.Event.longDescription
    *
    * @return event type description
    */
   public String getLongDescription() {
      if (_eventLongDescription == null) {
         String typeId = getEventTypeId();
         // Message keys for vim events omit the package prefix, so vim.event.VmPoweredOnEvent
         // looks up VmPoweredOnEvent.longDescription.
         if (typeId.startsWith(VIM_EVENT)) {
            typeId = typeId.substring(VIM_EVENT.length());
         }

         _eventLongDescription =
               LocalizationUtil.getLocalizedMessage(typeId + ".longDescription",
                     null);
      }

      return _eventLongDescription;
   }

   /**
    * The referenced MOs by this event. It consists of the target Mor if any
    * (not null) and the MOref(s) extracted from the event arguments.
    *
    * @return The referenced MOrefs of this event.
    */
   public List<ManagedObjectReference> getMoRefs() {
      // Each call appends the target again, so repeated calls yield duplicates; callers collecting
      // into a set are unaffected.
      if (_targetMor != null) {
         _extractedMoRefs.add(_targetMor);
      }
      return _extractedMoRefs;
   }

   /**
    * Returns the event category key.
    */
   public String getCategoryKey() {
      // Server category info takes precedence over the severity of an EventEx.
      if (_eventDetailDescription != null
            && _eventDetailDescription.categoryDescription != null) {

         return _eventDetailDescription.categoryDescription.key;
      }

      Pair<EventDescription.EventCategory, String> localizedSeverity = getCategoryBySeverity(_serverEvent);
      if (localizedSeverity != null) {
         return localizedSeverity.first.name();
      }

      // If the event does not have an Event.Severity
      // corresponding Category key would be assigned.
      return EventDescription.EventCategory.error.name();
   }

   /**
    * Returns the event category name. If the event description has category
    * info, it will be used. If not - predefined list will be used to assign
    * category based on the event Event.Severity.
    */
   public String getCategoryName() {
      if (_eventDetailDescription != null
            && _eventDetailDescription.categoryDescription != null) {

         return _eventDetailDescription.categoryDescription.summary;
      }

      Pair<EventDescription.EventCategory, String> localizedSeverity = getCategoryBySeverity(_serverEvent);
      if (localizedSeverity != null) {
         return localizedSeverity.second;
      }

      // If the event does not have an Event.Severity
      // corresponding category name would be assigned, by default Category.Error
      return Util.getLocalizedString("errorEventMessage");
   }

   // If the event have severity property,
   // check it and return corresponding Event.Category
   private Pair<EventDescription.EventCategory, String> getCategoryBySeverity(Event event) {
      // Only EventEx carries a severity; an unknown severity string also yields null.
      if (_serverEvent instanceof EventEx) {
         EventEx eventEx = (EventEx) _serverEvent;

         if (!StringUtil.isNullOrEmpty(eventEx.severity)) {
            return localizedSeverities.get(eventEx.severity);
         }
      }

      return null;
   }

   /**
    * Derives the String event id representing the server event. The location of
    * the value is depending on event type.
    *
    * @see com.vmware.vim.binding.vim.event.Event
    * @param serverEvent
    * @return Event identifier.
    */
   private String getEventTypeId(Event serverEvent) {
      String eventTypeId = null;

      // ExtendedEvent is tested first; the other types fall back to the class name.
      if (serverEvent instanceof ExtendedEvent) {
         eventTypeId = ((ExtendedEvent) serverEvent).eventTypeId;
      } else if (serverEvent instanceof EventEx) {
         eventTypeId = ((EventEx) serverEvent).eventTypeId;
      } else {
         // for other events the class name is used as id
         eventTypeId = serverEvent.getClass().getName();
      }
      return eventTypeId;
   }

   /**
    * Extract the entity that is related to this event, and its name.
    *
    * @see com.vmware.vim.binding.vim.event.Event
    */
   private void extractTarget() {
      // Task events name their entity directly; all others take the first non-null entity in the
      // order storage pod, dvs, network, vm, host, compute resource, datastore, datacenter.
      if (_serverEvent instanceof TaskEvent) {
         TaskEvent taskEvent = (TaskEvent) _serverEvent;
         _targetMor = taskEvent.info.entity;
         _targetMorName = taskEvent.info.entityName;
      } else {
         Event serverEvent = _serverEvent;
         if (isStoragePodRelated()) {
            EventEx eventEx = (EventEx) serverEvent;
            // The event holds only an object id, so the reference is built from the id with the
            // storage pod type and this server's GUID.
            _targetMor = constructStoragePodMor(eventEx.objectId);
            _targetMorName = eventEx.objectName;
         } else if ((serverEvent.getDvs() != null)
               && (serverEvent.getDvs().getDvs() != null)) {
            _targetMor = serverEvent.getDvs().getDvs();
            _targetMorName = serverEvent.getDvs().getName();
         } else if ((serverEvent.getNet() != null)
               && (serverEvent.getNet().getNetwork() != null)) {
            _targetMor = serverEvent.getNet().getNetwork();
            _targetMorName = serverEvent.getNet().getName();
         } else if ((serverEvent.getVm() != null)
               && (serverEvent.getVm().getVm() != null)) {
            _targetMor = serverEvent.getVm().getVm();
            _targetMorName = serverEvent.getVm().getName();
         } else if ((serverEvent.getHost() != null)
               && (serverEvent.getHost().getHost() != null)) {
            _targetMor = serverEvent.getHost().getHost();
            _targetMorName = serverEvent.getHost().getName();
         } else if ((serverEvent.getComputeResource() != null)
               && (serverEvent.getComputeResource().getComputeResource() != null)) {
            _targetMor = serverEvent.getComputeResource().getComputeResource();
            _targetMorName = serverEvent.getComputeResource().getName();
         } else if ((serverEvent.getDs() != null)
               && (serverEvent.getDs().getDatastore() != null)) {
            _targetMor = serverEvent.getDs().getDatastore();
            _targetMorName = serverEvent.getDs().getName();
         } else if ((serverEvent.getDatacenter() != null)
               && (serverEvent.getDatacenter().getDatacenter() != null)) {
            _targetMor = serverEvent.getDatacenter().getDatacenter();
            _targetMorName = serverEvent.getDatacenter().getName();
         }
      }
   }

   /**
    * Determine if we need to construct Storage Pod mor.
    */
   private boolean isStoragePodRelated() {
      boolean isRelated = false;
      if (_serverEvent instanceof EventEx) {
         EventEx eventEx = (EventEx) _serverEvent;
         String podTypeName = StoragePod.class.getAnnotation(wsdlName.class)
               .value();
         // The event type is compared with the wsdl name of StoragePod.
         if (eventEx.objectType != null
               && podTypeName.equals(((TypeNameImpl) eventEx.objectType)
                     .getWsdlName())) {
            isRelated = true;
         }
      }

      return isRelated;
   }

   /**
    * Construct Storage Pod mor with moId.
    */
   private ManagedObjectReference constructStoragePodMor(String moId) {
      String podTypeName = StoragePod.class.getAnnotation(wsdlName.class).value();
      return MorUtil.buildMor(_serverGuid, podTypeName, moId);
   }

   /**
    * Retrieves the event details for the specified event object and processes
    * them to find the arguments data
    */
   private void processEventDescription() {
      EventDetailDescription eventDetailDescription = getEventDescription();
      if (eventDetailDescription == null) {
         return;
      }

      MessageParser logParser = new MessageParser(new DataObjectProxy(
            _serverEvent), _serverEvent);
      // Arguments found in the full format become event arguments and referenced objects.
      logParser.parse(eventDetailDescription.eventDetail.fullFormat);

      for (EntityEventArgumentWrapper entityEventArgument : logParser.getArguments()) {
         _eventArguments.add(entityEventArgument);
         _extractedMoRefs.add(entityEventArgument.getMoref());
      }
   }

}
