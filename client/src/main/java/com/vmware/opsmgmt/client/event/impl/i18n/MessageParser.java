package com.vmware.opsmgmt.client.event.impl.i18n;

import com.vmware.opsmgmt.client.event.impl.EntityEventArgumentWrapper;
import com.vmware.opsmgmt.client.event.util.Util;
import com.vmware.vim.binding.vim.TaskInfo;
import com.vmware.vim.binding.vim.VirtualMachine;
import com.vmware.vim.binding.vim.event.ChangesInfoEventArgument;
import com.vmware.vim.binding.vim.event.EntityEventArgument;
import com.vmware.vim.binding.vim.event.Event;
import com.vmware.vim.binding.vim.event.EventEx;
import com.vmware.vim.binding.vim.event.ExtendedEvent;
import com.vmware.vim.binding.vim.event.HostEventArgument;
import com.vmware.vim.binding.vim.event.VmEventArgument;
import com.vmware.vim.binding.vim.vm.Message;
import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vise.core.model.ArrayDataObject;
import com.vmware.vise.core.model.DataObject;
import com.vmware.vise.core.model.StringDataObject;
import com.vmware.vise.messaging.amf.DataObjectProxy;
import com.vmware.vise.util.StringUtil;
import com.vmware.vise.vim.commons.MixedUtil;
import com.vmware.vise.vim.commons.i18n.LocalizationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Parser for the full message property. The full message uses substitution
 * variables to represent key parts of the message, for example the username.
 * This class will parse out the substitution values, resolve them against the
 * event and replace the substitution variables in the message. Arguments that
 * refer to inventory objects are collected so that links can be built for them.
 */
public class MessageParser {

   private static final Log _logger = LogFactory.getLog(MessageParser.class);


   private static final String FT_PRIMARY_NAME_SUFFIX = "\\p";
   
   private static final String FT_PRIMARY_NAME_KEY_SUFFIX =
         "ft.primary.suffix";
   
   private static final String FT_SECONDARY_NAME_SUFFIX = "\\s";

   private static final String FT_SECONDARY_NAME_KEY_SUFFIX =
         "ft.secondary.suffix";

   private static final String TYPE_DELIMITER = "|";

   private static final String ENUM_DELIMITER = "@";

   private static final String TASK_DESCRIPTION_PROPERTY_NAME =
         "descriptionId";

   private static final String VM_MESSAGE_FIELD = "message";

   private static final String VM_MESSAGE_INFO_FIELD = "messageInfo";
   
   private static final String DVS_PORT_KEY_FIELD = "portKey";

   private static final String DVS_CHANGES_INFO_FIELD = "configChanges";

   private List<EntityEventArgumentWrapper> _eventArgumentWrappers =
         new ArrayList<EntityEventArgumentWrapper>();

   private final DataObjectProxy _dataObjectProxy;

   private final Event _serverEvent;

   private String _fullFormattedMessage = "";
   
   private String _linkableFormattedMessage = "";

   /**
    * Constructor.
    *
    * @param dataObjectProxy the data object proxy
    * @param event The raw DynamicData event object.
    */
   public MessageParser(DataObjectProxy dataObjectProxy, Event event) {
      _dataObjectProxy = dataObjectProxy;
      _serverEvent = event;
   }

   /**
    * Returns the full message with all substitution variables replaced.
    *
    * @return full message
    */
   public String getFullFormattedMessage() {
      return _fullFormattedMessage;
   }
   
   /**
    * Returns the full message with all substitution variables replaced,
    * except those that refer to inventory objects.
    * 
    * @return linkable full message
    */
   public String getLinkableFormattedMessage() {
      return _linkableFormattedMessage;
   }

   /**
    * Gets the list of event argument data.
    *
    * @return the list of event arguments
    */
   public List<EntityEventArgumentWrapper> getArguments() {
      return _eventArgumentWrappers;
   }

   /**
    * Replaces the FT primary and secondary suffix markers in the VM name with
    * their localized suffixes.
    *
    * @param vmName, vm.name
    * @return the VM name after adding suffix
    */
   public String fixupFTName(String vmName) {               
      vmName = getVmName(vmName, FT_PRIMARY_NAME_SUFFIX,
            FT_PRIMARY_NAME_KEY_SUFFIX);
      
      vmName = getVmName(vmName, FT_SECONDARY_NAME_SUFFIX,
            FT_SECONDARY_NAME_KEY_SUFFIX);
      
      return vmName;
   }

   public void parse(String fullFormattedMessage) {
      // Everything up to and including the first "|" is dropped, so "type|Text {a}" is parsed as
      // "Text {a}". Without a "|" the whole message is kept.
      int delimiterIdx = fullFormattedMessage.indexOf(TYPE_DELIMITER);
      if (delimiterIdx > -1) {
         fullFormattedMessage = fullFormattedMessage.substring(delimiterIdx + 1);
      }
      _fullFormattedMessage = fullFormattedMessage;
      _linkableFormattedMessage = fullFormattedMessage;
      
      for (String substitutedVariable : MessageParserUtil
            .collectSubstitutionVariables(_linkableFormattedMessage)) {

         // This strips the enclosing braces or brackets, so "{vm.name}" becomes "vm.name". A token
         // with only blanks inside, such as "{ }", is skipped and stays in both messages.
         String keyString =
               substitutedVariable
                     .substring(1, substitutedVariable.length() - 1);
         if (keyString.trim().length() > 0) {
            String typeName = "";
            int enumStartIndex = keyString.indexOf(ENUM_DELIMITER);
            // For "state @enum.X", typeName is "enum.X" and keyString becomes "state". The cut at
            // enumStartIndex - 1 also drops the character just before "@", which is expected to be
            // a separator. An "@" at index 0 is not treated as an enum marker.
            if (enumStartIndex > 0) {
               typeName = keyString.substring(enumStartIndex + 1);
               keyString = keyString.substring(0, enumStartIndex - 1);
            }

            EntityEventArgumentWrapper eventArgumentWrapper = new EntityEventArgumentWrapper();
            String replaceString =
                  formatReplacementString(keyString, typeName,
                        eventArgumentWrapper);

            // Every occurrence of the token is replaced, so the same token appearing again later
            // in the list finds nothing left in the full message.
            _fullFormattedMessage = replace(_fullFormattedMessage, substitutedVariable,
                  replaceString);
            // Inventory-object arguments stay as tokens in the linkable message so links can be
            // put there later. Their wrappers are collected in message order.
            if (!eventArgumentWrapper.isInventoryObject()) {
               _linkableFormattedMessage = replace(_linkableFormattedMessage, substitutedVariable,
                     replaceString);
            } else {
               _eventArgumentWrappers.add(eventArgumentWrapper);
            }
         }
      }
   }

   private String formatReplacementString(String keyString, String type,
         EntityEventArgumentWrapper eventArgumentWrapper) {

      // A matching key among the EventEx arguments takes precedence over resolving the key as a
      // property path on the event.
      boolean usedEventExFullName = true;

      Object obj = getObjectNameForEventEx(keyString);
      if (obj == null) {
         usedEventExFullName = false;
      }

      String replaceString = "";
      Object eeaArgument = null;
      Object[] resolvedValues = null;

      if (!usedEventExFullName) {
         resolvedValues = resolveValues(_serverEvent, keyString.split("\\."));
         if (resolvedValues != null) {
            // The last resolved element is the value shown. Earlier elements are kept so the
            // parent object can be recovered below.
            obj = (resolvedValues[resolvedValues.length - 1]);
         }
      }

      if (obj == null) {
         return replaceString;
      }
      // The enum label key is built as "<type after first dot>.<value>.label". For type "enum.Foo"
      // and value "on" the key is "Foo.on.label".
      if (type.indexOf("enum.") > -1) {
         String enumValue = toStringValue(obj);
         String enumType =
               type.substring(type.indexOf(".") + 1);
         String enumString = enumType + "." + enumValue + ".label";
         replaceString = stringNotFound(
               LocalizationUtil.getLocalizedMessage(
                     enumString, null), enumString);
      } else if (obj instanceof EntityEventArgument
            || obj instanceof HostEventArgument) {
         eeaArgument = obj;
      } else {
         EntityEventArgument[] eeaArray = entityEventArgumentArray(obj);
         if (eeaArray != null) {
            if (eeaArray.length > 1) {
               // When there is more than one entity, " ..." is appended to an empty string. Only
               // the first entity goes on to be linked.
               replaceString = replaceString + " ...";
            }
            // An empty array is passed through as eeaArgument. It is not an EntityEventArgument,
            // so nothing is linked for it.
            eeaArgument = eeaArray.length > 0 ? eeaArray[0] : eeaArray;
         } else {
            replaceString = toStringValue(obj);
         }
      }
      // for certain event we need to format string differently, so we have to
      // get the name of the object not their id

      if (eeaArgument == null) {

         // When no entity is found for a path such as "vm.name", the parent object
         // (resolvedValues[length-2], here the VM argument) is used instead. This lets "vm.name" link
         // to the VM.
         if (resolvedValues != null && resolvedValues.length >= 2) {
            eeaArgument = resolvedValues[resolvedValues.length - 2];
         } else {
            // for event not combined with anything, just make the id the
            // eeaArgument
            eeaArgument = replaceString;
         }
      }
      if (eeaArgument instanceof EntityEventArgument) {
         EntityEventArgument eea = (EntityEventArgument) eeaArgument;
         eventArgumentWrapper.setArguments(eea);
         // For EventEx arguments the entity's name replaces the resolved text. For property paths
         // the resolved value is kept as it is.
         if (usedEventExFullName) {
            replaceString = eea.name;
         }
      } else if (eeaArgument instanceof TaskInfo) {
         // for tasks things are bit tricky
         String[] arr = keyString.split("\\.");
         // A task descriptionId is shown through its localized "<id>.label" text.
         if (TASK_DESCRIPTION_PROPERTY_NAME
               .equals(arr[arr.length - 1])) {

            String taskKey =
                  String.format("%s.label", toStringValue(obj));
            replaceString = stringNotFound(
                  LocalizationUtil.getLocalizedMessage(taskKey, null),
                  taskKey);
         }
      }

      return replaceString;
   }

   private Object getObjectNameForEventEx(String path) {

      Object value = null;

      if (_serverEvent instanceof EventEx) {
         EventEx ex = (EventEx) _serverEvent;
         if (ex.arguments == null) {
            return value;
         }

         // The first argument whose key exactly matches the path wins. A null key would throw
         // here.
         for (KeyAnyValue kv : ex.arguments) {
            String key = kv.getKey();

            if (key.equals(path)) {
               value = kv.getValue();
               break;
            }
         }
      }

      return value;
   }

   private EntityEventArgument[] entityEventArgumentArray(Object obj) {
      //obtain a complete version of obj
      Object instance = _dataObjectProxy.instanceComplete(obj);

      // This returns an array only when its component type is EntityEventArgument or a subtype.
      // Anything else gives null, so the caller falls back to plain text.
      if (instance != null && instance.getClass().isArray()) {
         Class<?> clazz = instance.getClass().getComponentType();
         if (EntityEventArgument.class.isAssignableFrom(clazz)) {
            return (EntityEventArgument[]) instance;
         }
      }
      return null;
   }


   private String replace(String fullFormattedMessage, String substitutedVariable,
         String replaceString) {
      // Every replacement passes through FT-name fixup and then entity-name unescaping before it
      // is inserted.
      return fullFormattedMessage.replace(substitutedVariable,
            MixedUtil.unescapeVimEntityNameSpecialChars(fixupFTVmName(_serverEvent.vm, replaceString)));
   }

   /**
    * Resolve paths based on the given root object. The path can be a nested
    * list of DataObjectProxy properties, such as {"path", "to", "property"}.
    * All but the first element in the array must be a property on the type of
    * its predecessor in that array, and for every element in the path it must
    * be true that one exists on the parent type. Return type is an array so
    * that type information can be preserved and used for string formatting.
    *
    * @param root Base object for value resolution on
    * @param paths List of resolution paths for nested enfities
    * @return list of values for the root object. Returns partial list if
    *         there was an error along the way. Returns null if root is null.
    */
   private Object[] resolveValues(Object root, String[] paths) {
      if (root == null) {
         return null;
      }
      if (paths.length == 0) {
         return new Object[] { root };
      }

      Object[] arr = new Object[paths.length];

      Object subRoot = null;
      for (int i = 0; i < paths.length; i++) {
         String path = paths[i];
         try {
            // Both special-case extractors apply only to single-element paths. They are checked on
            // each pass but can only match on the first one.
            String localizedMessage = extractLocalizedMessageInfo(root, paths);
            if (localizedMessage != null) {
               return new Object[] {localizedMessage};
            }

            String localizedChanges = extractLocalizedChangesInfo(root, paths);
            if (localizedChanges != null) {
               return new Object[] {localizedChanges};
            }


            // Each step resolves against the previous step's value. If subRoot comes back null,
            // the next step resolves from root again.
            subRoot = _dataObjectProxy.getValue(subRoot != null ? subRoot : root, path);
            boolean isStringArrayCombined = false;

            if (subRoot instanceof ArrayDataObject) {
               // Do not crash, if array is unset
               ArrayDataObject subRootArray = (ArrayDataObject)subRoot;
               if (!subRootArray.getIsUnset()) {
                  Object inst = subRootArray.getValue();
                  if (inst instanceof String[]) {
                     // If it's a string array, combine its elements into a
                     // comma separated string
                     String[] strings = (String[]) inst;

                     // A set String[] becomes "a, b, c" in this slot in place of the
                     // ArrayDataObject itself.
                     arr[i] = StringUtils.join(strings, ", ");
                     isStringArrayCombined = true;
                  }
               }
            }
            if (!isStringArrayCombined) {
               arr[i] = subRoot;
            }
         } catch (Exception e) {
            if (_logger.isWarnEnabled()) {
               _logger.warn("Failed to resolve path: " + path
                     + ", from paths: " + Arrays.toString(paths));
            }
         }
      }
      if (arr[0] instanceof ArrayDataObject) {
         ArrayDataObject baseArrayObject = (ArrayDataObject) arr[0];
         if (baseArrayObject.getIsUnset()) {
            // Replace base object with message for "value not specified"
            // if value was never set
            arr[0] = unspecifiedStringValue();
         } else {
            Object inst = baseArrayObject.getValue();
            // For extended-event pairs, paths[1] is taken as the pair key, matched
            // case-insensitively. If no key matches, the raw array is returned.
            if (inst instanceof ExtendedEvent.Pair[]) {
               // If it's an Pair Extended Attribute, return the value
               // that matches the property we find after this one in the path
               ExtendedEvent.Pair[] pairs = (ExtendedEvent.Pair[]) inst;
               for (int j = 0; j < pairs.length; j++) {
                  ExtendedEvent.Pair pair = pairs[j];
                  if (pair.key.compareToIgnoreCase(paths[1]) == 0) {
                     // return the value found for that key
                     return new Object[]{pair.value};
                  }
               }
            }
         }
      } else if (arr[0] instanceof DataObject && ((DataObject) arr[0]).getIsUnset()) {
         // Replace base object with message for "value not specified"
         // if optional value was never set
         arr[0] = unspecifiedStringValue();
      }

      return arr;
   }

   private StringDataObject unspecifiedStringValue() {
      StringDataObject arrayObject = new StringDataObject();
      arrayObject.setValue(Util.getLocalizedString("eventAttribute.notSpecified"));
      return arrayObject;
   }

   /**
    * Tries to extract a full message string for verbose error info in events
    * This transformation can be necessary for cases where the localized message
    * parameter is a subfield of a complex object that contains other details.
    *
    * - this logic will not participate in linking
    */
   private String extractLocalizedMessageInfo(final Object root, final String [] paths) {
      if (paths.length != 1 || !paths[0].equals(VM_MESSAGE_FIELD)) {
         return null;
      }
      final Object value = _dataObjectProxy.getValue(root, VM_MESSAGE_INFO_FIELD);

      if (value == null) {
         return null;
      }

      if (!(value instanceof ArrayDataObject)) {
         return null;
      }

      try {
         final ArrayDataObject messageInfoAdo = (ArrayDataObject)value;
         final Object[] messages = (Object[])messageInfoAdo.getValue();
         // Only the text of the first Message is used. An empty array, or an element that is not a
         // Message, ends in the catch and returns null.
         return ((Message) messages[0]).text;
      } catch (Exception e) {
         if (_logger.isWarnEnabled()) {
            _logger.warn("Unexpected failure in extractLocalizedMessageInfo: " + e.getMessage());
         }
         return null;
      }
   }


   /**
    * Tries to extract a full message string from DVS VM reconfigure event
    *
    * - this logic will not participate in linking
    *
    */
   private String extractLocalizedChangesInfo(final Object root, final String [] paths) {
      if (paths.length != 1 || !paths[0].equals(DVS_CHANGES_INFO_FIELD)) {
         return null;
      }
      final Object portKeyValue = _dataObjectProxy.getValue(root, DVS_PORT_KEY_FIELD);
      if (portKeyValue == null || !(portKeyValue instanceof ArrayDataObject)) {
         return null;
      }
      final Object changesInfoValue = _dataObjectProxy.getValue(root, DVS_CHANGES_INFO_FIELD);
      if (changesInfoValue == null || !(changesInfoValue instanceof ArrayDataObject)) {
         return null;
      }

      final ArrayDataObject portKeyAdo = (ArrayDataObject)portKeyValue;
      // These casts assume String[] and ChangesInfoEventArgument[]. Any other array type throws
      // ClassCastException, which the caller's catch handles.
      final String[] portKeys = (String[])portKeyAdo.getValue();
      final ArrayDataObject changesInfoAdo = (ArrayDataObject)changesInfoValue;
      final ChangesInfoEventArgument[] changesInfoEventArguments =
            (ChangesInfoEventArgument[])changesInfoAdo.getValue();

      // The port keys and change entries are paired by index. Missing arrays or a length mismatch
      // yield the "not specified" text.
      if (portKeys == null || changesInfoEventArguments == null  ||
            portKeys.length != changesInfoEventArguments.length) {
         return Util.getLocalizedString("eventAttribute.notSpecified");
      }

      final String rowFormat = Util.getLocalizedString("dvsPortGroupChangeFormat");
      final String [] lines = new String[portKeys.length];

      for (int i = 0; i < portKeys.length; i++) {
         final String portKey = portKeys[i];
         final ChangesInfoEventArgument changesInfoEventArgument = changesInfoEventArguments[i];
         final String addedDetails = getDefaultString(changesInfoEventArgument.added);
         final String changedDetails = getDefaultString(changesInfoEventArgument.modified);
         final String deletedDetails = getDefaultString(changesInfoEventArgument.deleted);

         // The localized row format receives the port key, then the added, modified and deleted
         // details, in that order. There is one line per port.
         lines[i] = String.format(rowFormat, portKey, addedDetails, changedDetails, deletedDetails);
      }
      return StringUtils.join(lines, "\n");
   }

   private String getDefaultString(final String s) {
      return (!StringUtil.isNullOrEmpty(s)) ? s : Util.getLocalizedString("eventAttribute.notSpecified");
   }

   private String stringNotFound(String retStr, String errorKey) {
      if (!StringUtil.isNullOrEmpty(retStr)) {
         return retStr;
      }

      // Mark the missing key so it stands out in the message
      return String.format("%s %s %s", "XXX", errorKey, "XXX");
   }

   private String toStringValue(Object obj) {
      String str = String.valueOf(obj);
      Object inst = _dataObjectProxy.instanceComplete(obj);
      if (inst != null) {
         str = String.valueOf(inst);
      } else if (obj instanceof VirtualMachine.FaultToleranceState) {
         str = ((VirtualMachine.FaultToleranceState) obj).name();
      }

      return str;
   }

   private String fixupFTVmName(VmEventArgument vm, String vmName) {
      // This applies only when the replacement equals the event VM's name. The fixed-up name is
      // also written back into the event's VM argument.
      if (!StringUtil.isNullOrEmpty(vmName) && vm != null
            && vmName.equals(vm.name)) {
         vmName = fixupFTName(vmName);
         vm.setName(vmName);
      }

      return vmName;
   }
   
   private String getVmName(String vmName, String suffix, String suffixKey) {
      if (vmName.indexOf(suffix) >= 0) {
         String localizedSuffix =
               LocalizationUtil.getLocalizedMessage(suffixKey, null);
         // If there is no localized suffix, the raw marker stays in the name.
         if (localizedSuffix != null) {
            vmName = vmName.replace(suffix, localizedSuffix);
         }
      }
      
      return vmName;
   } 
}
