// Stand-in for the EJS/OSP runtime: the translation tool, which the model only creates.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
