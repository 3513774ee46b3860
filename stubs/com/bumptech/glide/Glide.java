// Stand-in for Glide's Glide: the image loader's entry object.
package com.bumptech.glide;

public class Glide {
}
