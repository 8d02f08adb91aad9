package com.nordelio.games.common.base;

/**
 * The type of the outlined fonts that Resource keeps apart; this game loads none.
 */
public class BaseStrokeFont {
}
