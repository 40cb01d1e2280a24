/*
 * Holds one or two participant names with two flags and implements Serializable so instances can
 * be stored or passed whole; which constructor is called fixes the leftGroup flag for the object's
 * lifetime.
 */
package com.beltenor.buysellrent.chatsys.models;

import java.io.Serializable;

public class Participant implements Serializable {

    private String personOne;
    private String personTwo;

    private boolean addedUser;
    /**
     * Only the two-argument constructor sets this to true, and there is no setter.
     */
    private boolean leftGroup = false;

    /**
     * Leaves both names null and both flags false.
     */
    public Participant() {
    }

    /**
     * A null Boolean here throws NullPointerException when unboxed into the primitive field.
     */
    public Participant(String personOne, Boolean addedUser) {
        this.personOne = personOne;
        this.addedUser = addedUser;
        this.leftGroup = true;
    }

    public Participant(String personOne, String personTwo, Boolean addedUser) {
        this.personOne = personOne;
        this.personTwo = personTwo;
        this.addedUser = addedUser;
    }


    public String getPersonOne() {
        return personOne;
    }

    public String getPersonTwo() {
        return personTwo;
    }

    public void setPersonOne(String personOne) {
        this.personOne = personOne;
    }

    public void setPersonTwo(String personTwo) {
        this.personTwo = personTwo;
    }

    public boolean isAddedUser() {
        return addedUser;
    }

    public void setAddedUser(boolean addedUser) {
        this.addedUser = addedUser;
    }

    public boolean isLeftGroup() {
        return leftGroup;
    }
}
