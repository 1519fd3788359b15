// Stand-in for EasyPhotos' image-loading engine type (the library is not served by any reachable
// registry). The app hands one to createAlbum; the stand-in album shows no pictures, so it asks
// nothing of it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
