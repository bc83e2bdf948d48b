// Stand-in for CombineBitmap (com.othershe; no registry serves it): how the images share the picture.
package com.othershe.combinebitmap.layout;

/**
 * Names the arrangement of a combined picture; the plain CombineBitmap shows the first image.
 */
public interface ILayoutManager {
}
