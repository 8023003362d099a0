/**
 * The app's pages decode and draw pictures, so the tests run on Robolectric's native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.telrevan.geli;

import org.robolectric.annotation.GraphicsMode;
