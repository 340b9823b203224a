/*
 * Drawing commands for building a path: move, arc between two points with a radius, circle, and
 * quadratic curve.
 */
package unnamed;

interface PathCommands {
  void moveTo(float x, float y);

  void arcTo(float x1, float y1, float x2, float y2, float radius);

  void addCircle(float x, float y, float radius);

  void quadTo(float x1, float y1, float x2, float y2);
}
