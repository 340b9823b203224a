// Stand-in for the Fuse cache library's exception of this name (the library is not served by the
// registry): the device has no free space left for a downloaded file.
package com.github.kittinunf.fuse.exception;

public class DeviceStorageIsFullException extends Exception {
}
