/*
 * Plain data holder for one stored server; every field is public and mutable and matches one
 * column of server_table, which is why the tests can fill and compare them all by reflection.
 */
package com.zentetro.hotspot.zentetro.model;

/**
 * One row of server_table: a VPN server with its country, quality and connection config.
 */
public class Server {
  public int id;

  public String hostName;

  public String ip;

  public String score;

  public String ping;

  public String speed;

  public String countryLong;

  public String countryShort;

  public String numVpnSessions;

  public String uptime;

  public String totalUsers;

  public String totalTraffic;

  public String logType;

  public String operator;

  public String message;

  public String configData;

  /**
   * Ranks servers: lists come back highest quality first, resetQuality sets it to 0, and
   * findByCountryExcludingIp never returns a row whose quality is 1.
   */
  public int quality;

  public String city;

  public int type;

  public String regionName;

  public Double lat;

  public Double lon;
}
