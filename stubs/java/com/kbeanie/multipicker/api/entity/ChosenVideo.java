/*
 * Stand-in for the kbeanie multipicker library (the registry's build needs the retired Android
 * Support Library): a picked video. See ChosenFile.
 */
package com.kbeanie.multipicker.api.entity;

public class ChosenVideo extends ChosenFile {
}
