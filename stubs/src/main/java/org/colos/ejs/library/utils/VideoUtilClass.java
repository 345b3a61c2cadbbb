// Stand-in for the EJS/OSP runtime: video capture is a host tool that is not rebuilt; the simulation only creates it.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
