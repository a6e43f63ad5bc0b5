package com.example.androidffmpeg;

/**
 * Empty resource class
 */
public final class EmptyResources
{
}
