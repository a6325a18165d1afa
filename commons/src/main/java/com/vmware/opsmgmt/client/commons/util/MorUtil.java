package com.vmware.opsmgmt.client.commons.util;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Util methods for creating and handling ManagedObjectReference
 */
public class MorUtil {

   /**
    * Matches the whole string as two tokens of letters, digits, underscore or hyphen joined by one
    * colon, e.g. "HostSystem:host-12" gives type "HostSystem" and value "host-12".
    */
   private static final Pattern URI_FORMAT = Pattern
         .compile("([\\p{Alnum}_-]+):([\\p{Alnum}_-]+)");

   private MorUtil() {

   }

   /**
    * Create {@link ManagedObjectReference}
    * @param serverGuid The serverGuid to construct
    * @param type The MO type
    * @param value The MO value
    * @return the new reference
    */
   public static ManagedObjectReference buildMor(final String serverGuid, final String type, final String value) {
      ManagedObjectReference mor = new ManagedObjectReference();
      mor.setServerGuid(serverGuid);
      mor.setType(type);
      mor.setValue(value);
      return mor;
   }

   /**
    * Create {@link ManagedObjectReference}
    * @param serverGuid The serverGuid to construct
    * @param type The MO type
    * @param value The MO value
    * @return the new reference
    * @throws RuntimeException If {@code type} is not a VIM binding of a ManagedObject
    */
   public static ManagedObjectReference buildMor(final String serverGuid, final Class<?> type, final String value)
         throws RuntimeException {
      // Only VIM binding classes carry wsdlName; its value, not the Java class name, becomes the
      // moref type.
      wsdlName wsdlNameAnnot = type.getAnnotation(wsdlName.class);
      if (wsdlNameAnnot == null) {
         throw new RuntimeException(type.getName() + " class is not a valid binding");
      }
      return buildMor(serverGuid, wsdlNameAnnot.value(), value);
   }

   /**
    * @deprecated Create ManagedObjectReference from a URI
    * 
    * @param serverGuid
    * @param uri
    *           String representation of a MOR
    * 
    * @return the new reference
    */
   @Deprecated
   public static ManagedObjectReference buildMor(final String serverGuid, final String uri) {
      // matches() requires the entire input to fit, so extra colons or spaces are rejected rather
      // than partly parsed.
      Matcher m = URI_FORMAT.matcher(uri);
      if (!m.matches()) {
         throw new IllegalArgumentException("Uri format is incorrect: "
               + uri + ". Expected format is: <MO_type>:<MO_value>");
      }

      return buildMor(serverGuid, m.group(1), m.group(2));
   }

   /**
    * @Deprecated Returns the URI representation of the MO reference
    * @param mor
    * @return the URI in the form type:value
    * @throws URISyntaxException
    */
   @Deprecated
   public static URI toURI(final ManagedObjectReference mor) throws URISyntaxException {
      // No server GUID goes into the URI, so converting it back through buildMor needs the GUID
      // supplied again.
      return new URI(mor.getType() + ":" + mor.getValue());
   }
}
