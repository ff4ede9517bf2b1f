/*
 * Converts between plain text and HTML and opens URLs. escapeHtml builds an entity-escaped copy of
 * a string in one pass, taking every replacement text from the STRINGS table. stripHtml goes the
 * other way, parsing markup with Html.fromHtml and keeping only the text. openUrl adds a prefix to
 * strings that URLUtil rejects and hands the result to WDAppUtils.launchUrl. The STRINGS table is
 * built once at class load by toChars and decode.
 */
package fr.pcsoft.wdjava.net;

import android.text.Html;
import android.text.Spanned;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.core.exceptions.WDAppException;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.utils.WDAppUtils;

public class HtmlUtils {
   // Encoded string constants, decoded when the class is loaded
   private static final String[] STRINGS = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))
      , decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))
      , decode(toChars(""))
      , decode(toChars(""))};

   public static final String escapeHtml(String input) {
      // Input that StringUtils.isEmpty accepts is returned as is, with no copy made.
      if (StringUtils.isEmpty(input)) {
         return input;
      } else {
         int nLen = input.length();
         StringBuilder sb = new StringBuilder(nLen);
         // Counts the spaces in the current run; any character other than a space resets it to 0.
         int count = 0;

         for(int i = 0; i < nLen; ++i) {
            char curChar = input.charAt(i);
            // Runs of spaces alternate between a non-breaking entity and a plain space
            if (curChar == ' ' && (count > 0 || i + 1 < nLen && input.charAt(i + 1) == ' ')) {
               ++count;
               if (count % 2 == 1) {
                  sb.append(STRINGS[15]);
               } else {
                  sb.append(' ');
               }
            } else {
               // The \r of a CRLF pair is skipped, so the pair produces a single STRINGS[11],
               // written when the \n is reached.
               if (curChar == '\r' && i + 1 < nLen && input.charAt(i + 1) == '\n') {
                  continue;
               }

               count = 0;
               // Line feed, vertical tab (11) and a lone carriage return all map to the same
               // STRINGS[11] output.
               if (curChar != '\n' && curChar != 11 && curChar != '\r') {
                  // The quote, ampersand, angle brackets and code points 127, 176, 224, 231–234,
                  // 249 and 8364 each map to a fixed table entry. Any other char above 127 gets a
                  // numeric form.
                  switch(curChar) {
                  case '"' :
                     sb.append(STRINGS[7]);
                     break;
                  case '&' :
                     sb.append(STRINGS[10]);
                     break;
                  case '<' :
                     sb.append(STRINGS[1]);
                     break;
                  case '>' :
                     sb.append(STRINGS[9]);
                     break;
                  case 127 :
                     sb.append(STRINGS[5]);
                     break;
                  default :
                     switch(curChar) {
                     case 224 :
                        sb.append(STRINGS[3]);
                        break;
                     case 231 :
                        sb.append(STRINGS[0]);
                        break;
                     case 232 :
                        sb.append(STRINGS[6]);
                        break;
                     case 233 :
                        sb.append(STRINGS[4]);
                        break;
                     case 234 :
                        sb.append(STRINGS[12]);
                        break;
                     default :
                        switch(curChar) {
                        case 176 :
                           sb.append(STRINGS[2]);
                           break;
                        case 249 :
                           sb.append(STRINGS[14]);
                           break;
                        case 8364 :
                           sb.append(STRINGS[8]);
                           break;
                        default :
                           if (curChar > 127) {
                              // codePointAt joins a surrogate pair, and i then skips the low half.
                              // U+1F600 is written once as STRINGS[13], 128512, ';' and i moves on
                              // by two chars in total.
                              int codePoint = input.codePointAt(i);
                              sb.append(STRINGS[13]);
                              sb.append(codePoint);
                              sb.append(';');
                              i += Character.charCount(codePoint) - 1;
                           } else {
                              sb.append(curChar);
                           }
                        }
                     }
                  }
               } else {
                  sb.append(STRINGS[11]);
               }
            }
         }

         return sb.toString();
      }
   }

   public static final void openUrl(String url) {
      // URLs that URLUtil rejects are retried with STRINGS[16] prepended; valid ones are passed
      // through unchanged.
      if (!URLUtil.isValidUrl(url)) {
         url = STRINGS[16] + url;
      }

      try {
         WDAppUtils.launchUrl(url);
      } catch(WDAppException e) {
         // Launch failures are logged through Trace and not rethrown, so callers get no signal
         // that opening the URL failed.
         Trace.logError(STRINGS[17], e);
      }

   }

   public static final String stripHtml(String content) {
      Spanned result = Html.fromHtml(content);
      // The parsed text can still hold U+FFFC object-replacement chars; each one is removed.
      return StringUtils.replace(result.toString(), String.valueOf('\ufffc'), "");
   }

   /**
    * Same scheme as the other decoders: an XOR with a key that cycles over index mod 5. Index 3
    * uses key 35 here.
    */
   private static String decode(char[] encrypted) {
      int length = encrypted.length;

      for(int index = 0; length > index; ++index) {
         char c = encrypted[index];
         char key;
         switch(index % 5) {
         case 0 :
            key = 35;
            break;
         case 1 :
            key = 14;
            break;
         case 2 :
            key = 68;
            break;
         case 3 :
            key = 35;
            break;
         case 4 :
         default :
            key = 37;
         }

         encrypted[index] = (char)(c ^ key);
      }

      return (new String(encrypted)).intern();
   }

   private static char[] toChars(String text) {
      char[] charArray = text.toCharArray();
      if (charArray.length == 1) charArray[0] = (char)(charArray[0] ^ 37);

      return charArray;
   }

}
