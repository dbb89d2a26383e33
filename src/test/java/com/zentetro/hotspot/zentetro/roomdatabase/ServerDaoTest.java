/*
 * Exercises every ServerDao call against a Room database built the way the app builds it, under
 * Robolectric. Each test runs its body through offMain, because the DAO must not run on the main
 * thread, and any assertion failure on that thread is rethrown so the test fails. Rows come from
 * server, which fills every unset text field with its own field name. assertSameRow then compares
 * every field but id by reflection, so a column read or bound in the wrong place makes a
 * comparison fail.
 */
package com.zentetro.hotspot.zentetro.roomdatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.zentetro.hotspot.zentetro.model.Server;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerDaoTest {
  private ServerDao dao;

  @Before
  public void openDatabase() {
    // A new database object is built before every test, on the same file name the app uses.
    dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ServerDatabase.class,
        "server_database").build().serverDao();
  }

  @Test
  public void insertThenFindByCountryShortGivesEveryFieldHighestQualityFirst() throws Throwable {
    offMain(() -> {
      final Server full = server("10.0.0.1", "Japan", "JP", 2);
      // A null text field must come back as null, not as an empty string or as a neighbouring
      // column.
      full.hostName = null;
      dao.insert(full);
      // This row is inserted second but has the higher quality, so it must come first: the order
      // follows quality, not insertion.
      dao.insert(server("10.0.0.2", "Japan", "JP", 5));
      dao.insert(server("10.0.0.3", "Germany", "DE", 9));

      List<Server> japan = dao.findByCountryShort("JP");
      assertEquals(2, japan.size());
      assertEquals("10.0.0.2", japan.get(0).ip);
      final Server stored = japan.get(1);
      assertNotEquals(0, stored.id);
      assertNotEquals(japan.get(0).id, stored.id);
      assertSameRow(full, stored);

      stored.message = "replaced";
      // Inserting a row whose id is already stored replaces that row: the count stays 2 and the id
      // is unchanged.
      dao.insert(stored);
      japan = dao.findByCountryShort("JP");
      assertEquals(2, japan.size());
      assertEquals(stored.id, japan.get(1).id);
      assertEquals("replaced", japan.get(1).message);

      assertTrue(dao.findByCountryShort("FR").isEmpty());
      // A null country matches no row, so the list is empty rather than null.
      assertTrue(dao.findByCountryShort(null).isEmpty());
    });
  }

  @Test
  public void existsByIpIsTrueForAStoredIpOnly() throws Throwable {
    offMain(() -> {
      dao.insert(server("10.0.0.1", "Japan", "JP", 1));
      assertTrue(dao.existsByIp("10.0.0.1"));
      assertFalse(dao.existsByIp("10.0.0.2"));
      assertFalse(dao.existsByIp(null));
    });
  }

  @Test
  public void updateConfigDataChangesEveryRowOfThatIpOnly() throws Throwable {
    offMain(() -> {
      dao.insert(server("10.0.0.1", "Japan", "JP", 1));
      // Two rows may share an ip, because the ip column has no unique constraint; both must be
      // updated.
      dao.insert(server("10.0.0.1", "Japan", "JP", 2));
      dao.insert(server("10.0.0.2", "Japan", "JP", 3));
      assertEquals(2, dao.updateConfigData("new-config", "10.0.0.1"));
      // A null ip matches nothing, so zero rows change and no config is touched.
      assertEquals(0, dao.updateConfigData("other-config", null));
      final List<String> configs = new ArrayList<>();
      for (Server server : dao.findByCountryShort("JP")) {
        configs.add(server.ip + " " + server.configData);
      }
      assertEquals(List.of("10.0.0.2 config", "10.0.0.1 new-config", "10.0.0.1 new-config"), configs);
    });
  }

  @Test
  public void resetQualitySetsZeroOnEveryRowOfThatIp() throws Throwable {
    offMain(() -> {
      dao.insert(server("10.0.0.1", "Japan", "JP", 3));
      dao.insert(server("10.0.0.1", "Japan", "JP", 2));
      dao.insert(server("10.0.0.2", "Japan", "JP", 1));
      assertEquals(2, dao.resetQuality("10.0.0.1"));
      final List<Server> japan = dao.findByCountryShort("JP");
      assertEquals("10.0.0.2", japan.get(0).ip);
      assertEquals(1, japan.get(0).quality);
      assertEquals(0, japan.get(1).quality);
      assertEquals(0, japan.get(2).quality);
    });
  }

  @Test
  public void findByCountryExcludingIpSkipsThatIpAndQualityOne() throws Throwable {
    offMain(() -> {
      final Server left = server("10.0.0.1", "Japan", "JP", 2);
      dao.insert(left);
      dao.insert(server("10.0.0.2", "Japan", "JP", 1));
      dao.insert(server("10.0.0.3", "Germany", "DE", 3));
      assertSameRow(left, dao.findByCountryExcludingIp("Japan", "10.0.0.2"));
      assertNull(dao.findByCountryExcludingIp("Japan", "10.0.0.1"));
    });
  }

  @Test
  public void getBestServerPerCountryGivesTheHighestQualityRowOfEachCountry() throws Throwable {
    offMain(() -> {
      final Server japan = server("10.0.0.2", "Japan", "JP", 5);
      final Server france = server("10.0.0.4", "France", "FR", 1);
      dao.insert(server("10.0.0.1", "Japan", "JP", 2));
      dao.insert(japan);
      dao.insert(server("10.0.0.3", "Japan", "JP", 3));
      dao.insert(france);
      dao.insert(server("10.0.0.5", "Germany", "DE", 0));
      // Both German rows have quality 0, and Germany is expected to be absent from the result.
      dao.insert(server("10.0.0.6", "Germany", "DE", 0));
      final List<Server> best = dao.getBestServerPerCountry();
      best.sort(Comparator.comparing(server -> server.ip));
      assertEquals(2, best.size());
      assertSameRow(japan, best.get(0));
      assertSameRow(france, best.get(1));
    });
  }

  @Test
  public void getRandomServerIsNullOnAnEmptyTableAndAStoredRowOtherwise() throws Throwable {
    offMain(() -> {
      assertNull(dao.getRandomServer());
      final Server only = server("10.0.0.1", "Japan", "JP", 1);
      dao.insert(only);
      assertSameRow(only, dao.getRandomServer());
    });
  }

  /**
   * A server whose other text fields each hold their own name, so that a column read or bound in
   * the place of another shows.
   */
  private static Server server(String ip, String countryLong, String countryShort, int quality)
      throws IllegalAccessException {
    final Server server = new Server();
    server.ip = ip;
    server.countryLong = countryLong;
    server.countryShort = countryShort;
    server.quality = quality;
    server.configData = "config";
    // getFields sees only public fields, which covers every field of Server; a null String field
    // is given its own name as its value.
    for (Field field : Server.class.getFields()) {
      if (field.getType() == String.class && field.get(server) == null) {
        field.set(server, field.getName());
      }
    }
    // Non-default numbers, including a negative lon, make a swapped or dropped numeric column
    // visible in the comparison.
    server.type = 7;
    server.lat = 35.5;
    server.lon = -139.25;
    return server;
  }

  /**
   * Every field but id, which the database gives, is as it was stored.
   */
  private static void assertSameRow(Server expected, Server actual) throws IllegalAccessException {
    for (Field field : Server.class.getFields()) {
      // The id is skipped because the expected object never holds the id the database gave the
      // row.
      if (!field.getName().equals("id")) {
        assertEquals(field.getName(), field.get(expected), field.get(actual));
      }
    }
  }

  /**
   * Runs the body on a background thread, as ServerDaoImpl requires, and rethrows its failure.
   */
  private static void offMain(ThrowingRunnable body) throws Throwable {
    // A one-slot array carries the failure out of the lambda; join makes the value written there
    // visible to this thread.
    final Throwable[] failure = new Throwable[1];
    final Thread thread = new Thread(() -> {
      try {
        body.run();
      } catch (Throwable t) {
        failure[0] = t;
      }
    });
    thread.start();
    thread.join();
    if (failure[0] != null) {
      throw failure[0];
    }
  }
}
