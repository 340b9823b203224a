/*
 * Empty abstract subclass of BaseGlideOptions that adds no members.
 */
package unnamed;

abstract class GlideOptionsBase extends BaseGlideOptions {
}
