/*
 * Keeps both tokens in a local Redis under the key constants from RedisDao, each stored with a
 * 7000-second expiry. The token methods call the generic set, key and setex helpers. Each helper
 * uses try-with-resources, so its borrowed Jedis is closed even when the command throws.
 */
package com.github.FenriNo.wechat.common.cache;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

/**
 * @Title: RedisDaoImpl.java
 */
public class RedisDaoImpl implements RedisDao{
	
	private static JedisPool jedisPool;
		
	private static String ip = "localhost";
	
	private static int port = 6379;
	
    /**
     * Opens the pool to localhost:6379 once, shared by every object. Each method borrows a
     * connection and hands it back.
     */
    public RedisDaoImpl() {
    	initialPool();
    }

    /**
     * Synchronized with a null check, so threads that construct objects at the same time still
     * build only one pool, and every later call returns at once.
     */
    private static synchronized void initialPool(){
    	if (jedisPool != null) {
    		return;
    	}
    	JedisPoolConfig config = new JedisPoolConfig();
    	// At most 20 connections at once, 5 kept idle; when all 20 are busy, getResource waits up
    	// to 1000 ms and then fails.
    	config.setMaxTotal(20);
    	config.setMaxIdle(5); 
    	config.setMaxWaitMillis(1000l); 
    	// Connections are not tested when borrowed, so a dropped connection shows up as an error
    	// on the command itself.
    	config.setTestOnBorrow(false);
        jedisPool = new JedisPool(config, ip, port);
    }
    
    public void set(String key,String value) {
    	try (Jedis jedis = jedisPool.getResource()) {
    		jedis.set(key, value);
    	}
    }

	/**
	 * Returns the stored value, or null once the key is missing or has expired.
	 */
	public String key(String key) {
		try (Jedis jedis = jedisPool.getResource()) {
	    	return jedis.get(key);
		}
    }
	
	public void setex(String key, int seconds, String value) {
		try (Jedis jedis = jedisPool.getResource()) {
			jedis.setex(key, seconds, value);
		}
	}
	
	

	@Override
	public void setWechatAccessToken(String token) {
		// 7000 seconds is about 1 h 57 min; after that getWechatAccessToken returns null until the
		// token is stored again.
		setex(WECHAT_ACCESS_TOKEN, 7000, token);
	}

	@Override
	public String getWechatAccessToken() {
		return key(WECHAT_ACCESS_TOKEN);
	}

	@Override
	public void setWechatJSAccessToken(String jsToken) {
		setex(WECHAT_ACCESS_TOKEN_JS, 7000, jsToken);
	}

	@Override
	public String getJSAccessToken() {
		return key(WECHAT_ACCESS_TOKEN_JS);
	}
}
