/*
 * Declares every read and write made on stored servers; ServerDatabase hands out the
 * implementation, and the update and reset calls return how many rows they changed.
 */
package com.zentetro.hotspot.zentetro.roomdatabase;

import com.zentetro.hotspot.zentetro.model.Server;

import java.util.List;

/**
 * The calls on server_table. ServerDaoImpl holds the SQL of each; call them off the main thread.
 */
public interface ServerDao {
  boolean existsByIp(String ip);

  void insert(Server server);

  int updateConfigData(String configData, String ip);

  int resetQuality(String ip);

  Server findByCountryExcludingIp(String countryLong, String ip);

  List<Server> findByCountryShort(String countryShort);

  List<Server> getBestServerPerCountry();

  Server getRandomServer();
}
