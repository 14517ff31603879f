package com.telnetec.wyshop.server;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start: runs the server replacement, points the app at it (System property wyshop.server),
 * then runs the app under Robolectric (AppLauncher), which reads user commands on standard input.
 */
public class Start {
  public static void main(String[] args) {
    System.setProperty("wyshop.server", ShopServer.start());
    Result r = JUnitCore.runClasses(AppLauncher.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    ShopServer.stop();
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
