package com.vmware.opsmgmt.client.event.impl.i18n;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageParserUtil {

   /**
    * A token is the text inside {} or [], with at least one character and no nested or mixed
    * brackets. In "{a[b]}" only "[b]" matches.
    */
   private static final String TOKEN_ACCEPTOR_PATTERN = "\\{[^\\[\\]\\{\\}]+\\}"
         + "|\\[[^\\[\\]\\{\\}]+\\]";

   /**
    * This method will find all substitution variables in the given {@code
    * message}. A substitution variable is something encapsulated by either
    * curly braces or brackets:
    * 
    * "{this.variable.is.found}"
    * "[so.is.this]"
    * "but.not.this"
    * 
    *
    * @param message The message to extract substitution variables from.
    * @return A non-null array of substitution variables. Could be empty.
    */
   public static String[] collectSubstitutionVariables(String message) {
      if (message == null) {
         return new String[0];
      }

      List<String> varList = new ArrayList<String>();
      Pattern p = Pattern.compile(TOKEN_ACCEPTOR_PATTERN);
      Matcher m = p.matcher(message);
      // Tokens are returned in order of appearance, including duplicates.
      while (m.find()) {
         varList.add(m.group());
      }

      return varList.toArray(new String[varList.size()]);
   }

   
}
