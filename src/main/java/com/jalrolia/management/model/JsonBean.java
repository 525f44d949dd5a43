package com.jalrolia.management.model;

/** Only used as a type in LoginActivity. */
public class JsonBean {
}
