/*
 * Holds the client and operation values shared by every response parser, both starting as empty
 * strings.
 */
package com.seltavel.ra.client.message.parser;

public abstract class AbstractMessageParser {

  protected String client;

  protected String operation;

  public AbstractMessageParser() {
    this.client = "";
    this.operation = "";
  }

  public String getClient() {
    return client;
  }

  public String getOperation() {
    return operation;
  }

}
