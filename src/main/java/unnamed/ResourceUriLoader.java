/*
 * Glide model loader for Integer resource ids: each id becomes an android.resource Uri built from
 * its package, type and entry names, and the load goes to a delegate loader for that Uri. The
 * three nested factories differ only in the delegate they supply. They use the registry's
 * Uri-to-InputStream loader, the registry's Uri-to-AssetFileDescriptor loader, or UnitModelLoader,
 * which passes the Uri itself on as the data. An id that the Resources cannot name yields no Uri
 * and therefore no load data.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

public class ResourceUriLoader implements ModelLoader {
  private final ModelLoader delegate;
  private final Resources resources;

  public ResourceUriLoader(Resources resources, ModelLoader delegate) {
    this.resources = resources;
    this.delegate = delegate;
  }

  @Override
  public boolean handles(Object model) {
    // Because of the cast, a non-Integer model throws ClassCastException instead of being
    // declined.
    Integer resourceId = (Integer) model;
    return handlesResource(resourceId);
  }

  @Override
  public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
    Integer resourceId = (Integer) model;
    return loadResource(resourceId, width, height, options);
  }

  public ModelLoader.LoadData loadResource(Integer resourceId, int width, int height, Options options) {
    Uri uri = buildResourceUri(resourceId);
    // A null LoadData tells Glide that this loader cannot load the model.
    return uri == null ? null : delegate.buildLoadData(uri, width, height, options);
  }

  /**
   * Always true, so the loader claims every Integer model, including ids that later fail to
   * resolve.
   */
  public boolean handlesResource(Integer resourceId) {
    return true;
  }

  private Uri buildResourceUri(Integer resourceId) {
    try {
      return Uri.parse("android.resource://"
          + resources.getResourcePackageName(resourceId)
          + '/'
          + resources.getResourceTypeName(resourceId)
          + '/'
          + resources.getResourceEntryName(resourceId));
    } catch (Resources.NotFoundException e) {
      // The warning is logged only when the ResourceLoader tag allows WARN; null is returned
      // either way.
      if (Log.isLoggable("ResourceLoader", Log.WARN)) {
        Log.w("ResourceLoader", "Received invalid resource id: " + resourceId, e);
      }
      return null;
    }
  }

  public static class InputStreamFactory implements ModelLoaderFactory {
    private final Resources resources;

    public InputStreamFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader(resources, multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static final class AssetFileDescriptorFactory implements ModelLoaderFactory {
    private final Resources resources;

    public AssetFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader(resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
    }
  }

  public static class ResourceLoaderFactory implements ModelLoaderFactory {
    private final Resources resources;

    public ResourceLoaderFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      // Uses UnitModelLoader as the delegate instead of one taken from the registry.
      return new ResourceUriLoader(resources, UnitModelLoader.getInstance());
    }

    @Override
    public void teardown() {
    }
  }
}
