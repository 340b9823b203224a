package unnamed;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/** Base interface for classes that can transform the decoded resource in some way.  */
public interface ValueTransformer {
  /**
   * Returns the transformed resource; the decode options are passed in as key.
   */
  Resource transform(Resource resource, Options key);
}
