/*
 * Name and address are set by the constructor and, with no getters, are read only through
 * reflection.
 */
package com.brilalin.main.blocbo;

/**
 * One mail recipient: a display name and an address.
 */
public class Email {
    private String name;
    private String email;

    public Email(String name, String email) {
        this.name = name;
        this.email = email;
    }
}
