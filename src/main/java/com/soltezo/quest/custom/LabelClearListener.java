package com.soltezo.quest.custom;

/**
 * Marks a screen whose labelled fields can be cleared; the clearing itself is reported through
 * ClearListener.
 */
public interface LabelClearListener {
}
