package com.telrevan.geli.acitivity.bean;

/**
 * api/training/index type 0: the training videos, in the same shape as the documents.
 */
public class Video extends Document {
}
