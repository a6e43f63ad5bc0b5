package com.example.androidffmpeg;

/**
 * Layout IDs used for resource retrieving
 *
 */
public final class LayoutIds
{
  /**
   * Main screen
   */
  public final static int activity_main = 2130903067;
 
}
