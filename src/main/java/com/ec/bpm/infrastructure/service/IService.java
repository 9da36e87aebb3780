package com.ec.bpm.infrastructure.service;

/**
 * Marks an interface as a service of the engine.
 */
public interface IService {
}
