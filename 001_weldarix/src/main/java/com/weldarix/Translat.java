package com.weldarix;

/**
 * The type of ScreenCopy's field translat; nothing calls a member of it.
 */
class Translat {
}
