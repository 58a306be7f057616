// Stand-in for the EJS runtime class org.colos.ejs.library.utils.TranslatorUtil (see README:
// stubs/). The program only constructs it; there is no translation tool.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
