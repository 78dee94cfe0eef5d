// Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine), which Maven does not serve: the
// image loader Matisse's own screen would use.
package com.zhihu.matisse.engine;

/**
 * Declares no methods here, unlike Matisse's interface, which loads thumbnails and images.
 */
public interface ImageEngine {
}
