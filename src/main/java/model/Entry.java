package model;

/** An entry handed to a receiver. */
public class Entry {}
