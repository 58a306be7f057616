// Stand-in for the EJS runtime class org.colos.ejs.library.utils.VideoUtil (see README:
// stubs/). The program only constructs it; there is no video tool.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
