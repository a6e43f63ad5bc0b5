/*
 * Stand-in for the kbeanie multipicker library (the registry's build needs the retired Android
 * Support Library): a picked image. See ChosenFile.
 */
package com.kbeanie.multipicker.api.entity;

public class ChosenImage extends ChosenFile {
}
