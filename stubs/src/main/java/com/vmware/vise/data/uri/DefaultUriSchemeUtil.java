// Stand-in for the host's builder of resource URIs.
package com.vmware.vise.data.uri;

import java.net.URI;
import java.net.URISyntaxException;

public class DefaultUriSchemeUtil {

   public static URI createUri(String type, String id) {
      try {
         return new URI("urn", type + ":" + id, null);
      } catch (URISyntaxException e) {
         throw new IllegalArgumentException(e);
      }
   }
}
