package com.jalrolia.management.model;

/** Reply type of ApiSevers.getAddressData, which nothing calls. */
public class AddressInfo {
}
