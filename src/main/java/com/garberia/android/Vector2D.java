/*
 * A mutable 2D float vector with static helpers for distance, normalization and signed angle. add
 * and set change this instance and return it for chaining.
 */
package com.garberia.android;

public class Vector2D
{
	private float x;
	private float y;

	public Vector2D()
	{
	}
	public Vector2D(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
	public Vector2D(Vector2D other)
	{
		this.x = other.x;
		this.y = other.y;
	}

	public static float getDistance(Vector2D vBegin, Vector2D vEnd)
	{
		return Vector2D.subtract(vBegin, vEnd).getLength();
	}

	public static Vector2D getNormalized(Vector2D vector)
	{
		float length = vector.getLength();
		// A zero-length vector normalizes to (0, 0) rather than dividing by zero.
		if (0.0f == length)
		{
			return new Vector2D();
		}
		else
		{
			return new Vector2D(vector.x / length, vector.y / length);
		}
	}

	/**
	 * Returns radians from vOne to vTwo, counter-clockwise positive and not wrapped, so the result
	 * lies in (-2π, 2π). For example (1,0) to (0,1) gives π/2.
	 */
	public static float getSignedAngleBetween(Vector2D vOne, Vector2D vTwo)
	{
		Vector2D vOneNormalized = Vector2D.getNormalized(vOne);
		Vector2D vTwoNormalized = Vector2D.getNormalized(vTwo);
		return (float)(Math.atan2(vTwoNormalized.y, vTwoNormalized.x) - Math.atan2(vOneNormalized.y, vOneNormalized.x));
	}



	public static Vector2D subtract(Vector2D leftValue, Vector2D rightValue)
	{
		return new Vector2D(leftValue.x - rightValue.x, leftValue.y - rightValue.y);
	}

	public Vector2D add(Vector2D other)
	{
		this.x += other.getX();
		this.y += other.getY();
		return this;
	}
	public float getLength()
	{
		return (float)Math.sqrt(x * x + y * y);
	}
	public float getX()
	{
		return x;
	}
	public float getY()
	{
		return y;
	}
	public Vector2D set(float x, float y)
	{
		this.x = x;
		this.y = y;
		return this;
	}
	public Vector2D set(Vector2D other)
	{
		x = other.getX();
		y = other.getY();
		return this;
	}


	@Override
	public String toString()
	{
		return String.format("(%.4f, %.4f)", x, y);
	}

}
