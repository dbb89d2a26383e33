/*
 * Opens the database, then on one background thread stores three servers, calls each DAO method
 * once and prints the result. The database is closed on that same thread after the last call. get
 * waits for the task and rethrows any failure wrapped in ExecutionException, so a failing call
 * fails the run.
 */
package com.zentetro.hotspot.zentetro.roomdatabase;

import androidx.room.Room;

import com.zentetro.hotspot.zentetro.model.Server;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An example caller, run under Robolectric: it opens ServerDatabase, stores a few servers and
 * prints what each DAO call gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerDatabaseExample {
  @Test
  public void run() throws Exception {
    final ServerDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
        ServerDatabase.class, "server_database").build();
    final ServerDao dao = database.serverDao();
    final ExecutorService background = Executors.newSingleThreadExecutor();
    background.submit(() -> {
      dao.insert(server("10.0.0.1", "Japan", "JP", 3));
      dao.insert(server("10.0.0.2", "Japan", "JP", 1));
      dao.insert(server("10.0.0.3", "Germany", "DE", 2));
      System.out.println("existsByIp(10.0.0.1): " + dao.existsByIp("10.0.0.1"));
      System.out.println("updateConfigData(client-b, 10.0.0.3): " + dao.updateConfigData("client-b", "10.0.0.3"));
      System.out.println("resetQuality(10.0.0.1): " + dao.resetQuality("10.0.0.1"));
      System.out.println("findByCountryExcludingIp(Japan, 10.0.0.2): " + describe(dao.findByCountryExcludingIp("Japan", "10.0.0.2")));
      System.out.println("findByCountryShort(JP):" + describe(dao.findByCountryShort("JP")));
      System.out.println("getBestServerPerCountry():" + describe(dao.getBestServerPerCountry()));
      System.out.println("getRandomServer(): " + describe(dao.getRandomServer()));
      // The close comes inside the task, so it runs only after every DAO call made on this thread.
      database.close();
    }).get();
    // Lets the executor's only thread end once the finished task has returned.
    background.shutdown();
  }

  /**
   * Unlike the test helper, this leaves every other text field null, so the output shows only ip,
   * country, quality and config.
   */
  private static Server server(String ip, String countryLong, String countryShort, int quality) {
    final Server server = new Server();
    server.ip = ip;
    server.countryLong = countryLong;
    server.countryShort = countryShort;
    server.quality = quality;
    server.configData = "client-a";
    return server;
  }

  private static String describe(List<Server> servers) {
    final StringBuilder described = new StringBuilder();
    for (Server server : servers) {
      described.append(' ').append(describe(server));
    }
    return described.toString();
  }

  private static String describe(Server server) {
    // A null result, such as from getRandomServer on an empty table, prints as the word null.
    return server == null ? "null" : server.ip + " (" + server.countryLong + ", quality " + server.quality + ", config " + server.configData + ")";
  }
}
