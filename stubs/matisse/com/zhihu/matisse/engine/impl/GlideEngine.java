// Stand-in for Matisse (com.zhihu.matisse.engine.impl.GlideEngine), which Maven does not serve.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Loads nothing here, where Matisse's GlideEngine loads images through Glide.
 */
public class GlideEngine implements ImageEngine {
}
